/*
 * Stand-in for ViewPagerGallery's com.lzj.gallery.library.views.BannerViewPager.
 * Written from the app's callers; only the members they use.
 */
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images loaded from URLs with Glide, with position dots, optional rounded
 * corners, a gallery look (neighbour pages peeking in) and timed auto-advance. Configure with the
 * add* calls, then finishConfig().
 */
public class BannerViewPager extends ViewPager {

    private final List<String> urls = new ArrayList<>();
    private boolean gallery;
    private int pageMarginDp;
    private int sideDp;
    private int timerSeconds;
    private int pointBottomDp = 10;
    private int cornerDp;
    private OnClickBannerListener bannerListener;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            startTimer();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /** The images to show; gallery lets the neighbour pages peek in at the sides. */
    public BannerViewPager initBanner(List<String> urls, boolean gallery) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        this.gallery = gallery;
        return this;
    }

    /** Gap between pages and, in gallery mode, the width of the peeking sides, in dp. */
    public BannerViewPager addPageMargin(int pageMargin, int sideWidth) {
        pageMarginDp = pageMargin;
        sideDp = sideWidth;
        return this;
    }

    /** Auto-advance period in seconds; 0 or less turns it off. */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    /** Distance of the position dots from the bottom, in dp. */
    public BannerViewPager addPointBottom(int bottom) {
        pointBottomDp = bottom;
        return this;
    }

    /** Corner radius of the images, in dp. */
    public BannerViewPager addRoundCorners(int radius) {
        cornerDp = radius;
        return this;
    }

    /** Applies the configuration, shows the images and starts the timer. */
    public BannerViewPager finishConfig() {
        setPageMargin(dp(pageMarginDp));
        if (gallery) {
            setClipToPadding(false);
            setPadding(dp(sideDp), getPaddingTop(), dp(sideDp), getPaddingBottom());
        }
        setAdapter(new ImageAdapter(new ArrayList<>(urls)));
        startTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private void startTimer() {
        handler.removeCallbacks(advance);
        if (timerSeconds > 0 && isAttachedToWindow()) {
            handler.postDelayed(advance, timerSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance); // no advance while a finger is on it
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float radius = dp(3);
        float step = dp(12);
        float startX = getScrollX() + getWidth() / 2f - step * (count - 1) / 2f;
        float y = getHeight() - dp(pointBottomDp) - radius;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == getCurrentItem() ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            canvas.drawCircle(startX + i * step, y, radius, dotPaint);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {
        private final List<String> images;

        ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) bannerListener.onBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (cornerDp > 0) {
                Glide.with(imageView).load(images.get(position))
                        .transform(new CenterCrop(), new RoundedCorners(dp(cornerDp))).into(imageView);
            } else {
                Glide.with(imageView).load(images.get(position)).centerCrop().into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
