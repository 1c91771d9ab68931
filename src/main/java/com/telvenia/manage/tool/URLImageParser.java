package com.telvenia.manage.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for Html.fromHtml: hands out an empty drawable for each img tag at once, loads the
 * picture with Glide, then fits it to the TextView's width and redraws the text.
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                if (width > 0 && w > width) {
                    h = h * width / w;
                    w = width;
                }
                resource.setBounds(0, 0, w, h);
                urlDrawable.setBounds(0, 0, w, h);
                urlDrawable.drawable = resource;
                // setting the same text again makes the TextView lay out the new image size
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /**
     * Stand-in drawable returned at once and filled when the image arrives.
     */
    private static class UrlDrawable extends android.graphics.drawable.BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(android.graphics.Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
