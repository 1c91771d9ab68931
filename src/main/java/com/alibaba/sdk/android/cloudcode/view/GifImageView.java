/*
 * Decodes an image file with ImageDecoder, shows it, and exposes start, stop and release through
 * AnimationControl. Each control call acts only when the held drawable is an
 * AnimatedImageDrawable, so a still image makes them do nothing.
 */
package com.alibaba.sdk.android.cloudcode.view;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.IOException;

public class GifImageView extends AppCompatImageView implements AnimationControl {

    /**
     * Last drawable set by setFilePath. It stays null until the first successful decode, and a
     * decode that throws leaves it unchanged.
     */
    private Drawable drawable;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start2() {
        if (drawable != null && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
    }

    @Override
    public void stop2() {
        if (drawable != null && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).stop();
        }
    }

    @Override
    public void release() {
        if (drawable != null && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).stop();
        }
    }

    public void setFilePath(String filePath) {
        try {
            // The old animation is stopped before the field is overwritten, because this class
            // keeps no other reference to it.
            if (drawable != null && drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).stop();
            }
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(filePath)));
            setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
