/*
 * Draws a ring in two passes: a faint full circle as the track, then an arc from twelve o'clock
 * whose sweep is progress times 3.6 degrees, with the number centred on top. setProgress clamps
 * the value and posts a redraw. The volatile field lets onDraw on the UI thread see a value
 * written on another thread.
 */
package com.telvenia.manage.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to 100, with the value in the
 * middle. setProgress may be called from any thread.
 */
public class CircularProgressView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#66FFFFFF"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#FFFFC107"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(26 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = track.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width, so the thick line stays inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, track);
        canvas.drawArc(oval, -90, progress * 3.6f, false, arc);
        if (progress > 0) {
            // Centres the text vertically: ascent is negative, so subtracting half of descent plus
            // ascent puts the baseline below the middle by half the glyph height. At 0 only the
            // empty track is drawn.
            canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
        }
    }
}
