/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Makes the dialog shown when the download fails. Optional views with ids
 * versionchecklib_failed_dialog_retry and versionchecklib_failed_dialog_cancel retry or close it.
 */
public interface CustomDownloadFailedListener {
    Dialog getCustomDownloadFailed(Context context, UIData versionBundle);
}
