/*
 * Fills a ViewFlipper with one single-line TextView per notice, and the flipper's timer slides the
 * next one up every 3 seconds. Each view captures its own index, so a tap reports the position of
 * the notice on screen. The listener is looked up at tap time, so it can be set before or after
 * the list.
 */
package com.telvenia.manage.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Home notice bar: shows the notices one line at a time, moving up to the next every few seconds,
 * and reports a tap with the index of the notice shown.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming view starts one full height below and slides into place over 500ms, while
        // the outgoing view slides one height up, which gives the upward scroll.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the notices shown; flipping starts when there is more than one.
     */
    public void startWithList(List<? extends CharSequence> notices) {
        // Stopping and clearing first lets a new list replace the old one without leftover views
        // or a running timer. A null list leaves the bar empty.
        stopFlipping();
        removeAllViews();
        if (notices == null) return;
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(0xFF323234);
            tv.setTextSize(14);
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With zero or one notice the timer is never started.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
