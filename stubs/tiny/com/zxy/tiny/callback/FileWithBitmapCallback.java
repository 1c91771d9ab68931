/*
 * Stand-in for Tiny's com.zxy.tiny.callback.FileWithBitmapCallback.
 * Written from the app's caller; only the members it uses.
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/** Result of a compression: the smaller bitmap and the file it was written to. */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
