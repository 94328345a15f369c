/*
 * Draws a dark translucent disc, a white arc sweeping clockwise from the top in proportion to
 * progress, and a centred "Skip" label. startCountdown hands the view to LoadTimeProgressTask on a
 * new thread; isLoaded and getListener expose loaded and listener to it.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.animation.LoadTimeProgressTask;

/**
 * The splash's skip button: a ring that fills from 0 to 100 over about six seconds and then
 * tells its listener, or at once when loading has finished.
 */
public class LoadTime extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();
    public int progress;
    public boolean loaded;
    public CustomRoundListener listener;

    public LoadTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 4dp and text 12sp, converted to pixels from the display metrics.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public static boolean isLoaded(LoadTime view) {
        return view.loaded;
    }

    public static CustomRoundListener getListener(LoadTime view) {
        return view.listener;
    }

    public void setCustomRoundListener(CustomRoundListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        new Thread(new LoadTimeProgressTask(this)).start();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the outer half of the ring is not clipped at the view's
        // edge.
        ring.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawOval(ring, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // -90 degrees starts the arc at the top; progress 25 sweeps 90 degrees.
        canvas.drawArc(ring, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // Subtracting half of descent + ascent moves the baseline so the text is centred
        // vertically.
        canvas.drawText("Skip", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface CustomRoundListener {
        void onComplete();
    }
}
