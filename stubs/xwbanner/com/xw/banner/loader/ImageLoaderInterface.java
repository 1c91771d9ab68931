/*
 * Stand-in for the Banner library's com.xw.banner.loader.ImageLoaderInterface.
 * Written from the app's caller (HomeFragment2); only the members it uses.
 */
package com.xw.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view for one banner page and shows an image (path or URL) in it. */
public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, View view);

    View createImageView(Context context);
}
