/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.telvenia.manage.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class DimenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
