/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Makes the update dialog. Its confirm view has id versionchecklib_version_dialog_commit, its
 * optional cancel view versionchecklib_version_dialog_cancel (ids of the app's resources).
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
