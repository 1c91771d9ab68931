/*
 * Stand-in for CheckVersionLib (v2 shape): com.allenliu.versionchecklib.v2.callback.RequestVersionListener.
 * Written from the app's caller (MainActivity.initversion); only the members it uses.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

/** Answer of the version request, on the main thread. */
public interface RequestVersionListener {
    /** result: the response body. Return the dialog data to offer an update, or null for none. */
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    void onRequestVersionFailure(String message);
}
