/*
 * Draws a circular progress dial: a ring of 5-degree tick marks with a share of them highlighted
 * by percent, plus a full circle with an arc of the same percentage on top. onMeasure keeps the
 * view square, so the drawing is centred. percent changes through setPercent, which can be called
 * off the UI thread. startAnimation and animateTo run animation tasks on new threads. While
 * drawing highlighted ticks, each frame notifies the listener.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.animation.PercentCountdownTask;
import ui.animation.PercentRangeTask;

import com.dornelor.cleaner.R;

public class ShowPercentView extends View {

    /**
     * percent is expected in 0..100; both the tick count and the arc sweep scale it by /100.
     */
    public int textSize = 30;
    public int percent = 100;
    public int tickWidth = dpToPx(3);
    public int progressTickWidth = dpToPx(3);
    public int tickLength = (int) getResources().getDimension(R.dimen.main_quan_line_chang);
    public int tickShortLength = (int) getResources().getDimension(R.dimen.main_quan_line_chang_duan);

    public Paint tickPaint;
    public Paint arcPaint;
    public Paint textPaint;

    public OnProgressListener listener;
    public Context context;

    public ShowPercentView(Context context) {
        super(context);
        this.context = context;
        initPaints(null, 0);
    }

    public ShowPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints(attrs, 0);
    }

    public ShowPercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints(attrs, defStyle);
    }

    public final void initPaints(AttributeSet attrs, int defStyle) {

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }

    /**
     * Runs a PercentCountdownTask with this view and range on a new background thread.
     */
    public void startAnimation(int range) {
        new Thread(new PercentCountdownTask(this, range)).start();
    }

    /**
     * The task gets the current percent as its start value and the requested one as its end.
     */
    public void animateTo(int percent, boolean directly) {
        new Thread(new PercentRangeTask(this, this.percent, percent, directly)).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int awidth = this.getMeasuredWidth();
        int aheight = this.getMeasuredHeight();
        // Centre of the view. With a square measure, xx and yy are equal, and xx also serves as
        // the outer radius.
        int xx = awidth / 2;
        int yy = aheight / 2;

        tickPaint.setColor(context.getResources().getColor(R.color.white_20));
        tickPaint.setStrokeWidth(tickWidth);
        tickPaint.setStyle(Paint.Style.FILL);

        canvas.save();
        // Moves the origin to the left edge at mid-height, then turns 90 degrees clockwise about
        // the centre (xx, 0). A tick drawn at the left edge therefore lands at the top.
        canvas.translate(0, yy);
        canvas.rotate(90, xx, 0);

        // Each tick runs inward along x from the margin for tickShortLength. It spans
        // main_quan_kedu_ above the centre line and main_quan_kedu_2 below it.
        RectF tickRect = new RectF();
        tickRect.left = 0 + (int) getResources().getDimension(R.dimen.main_quan_margin);
        tickRect.top = -(int) getResources().getDimension(R.dimen.main_quan_kedu_);
        tickRect.right = 0 + (int) getResources().getDimension(R.dimen.main_quan_margin) + tickShortLength;
        tickRect.bottom = (int) getResources().getDimension(R.dimen.main_quan_kedu_2);

        // 73 passes of 5 degrees (i from 0 to 72 inclusive) cover 365 degrees, so the first and
        // last ticks overlap and the circle is closed.
        for (int i = 0; i <= 72; i++) {
            tickRect.right = 0 + (int) getResources().getDimension(R.dimen.main_quan_margin) + tickShortLength;
            canvas.drawRoundRect(tickRect, 0, 0, tickPaint);
            canvas.rotate(5, xx, 0);
        }

        canvas.restore();

        tickPaint.setColor(context.getResources().getColor(R.color.white));
        tickPaint.setStrokeWidth(progressTickWidth);
        canvas.save();
        canvas.translate(0, yy);
        canvas.rotate(90, xx, 0);
        // Integer math: percent 50 gives 72*50/100 = 36, so 37 ticks over 180 degrees starting at
        // the top. Percent 0 still draws one tick.
        for (int i = 0; i <= 72 * percent / 100; i++) {
            tickRect.right = 0 + (int) getResources().getDimension(R.dimen.main_quan_margin) + tickShortLength;
            canvas.drawRoundRect(tickRect, 0, 0, tickPaint);
            canvas.rotate(5, xx, 0);
            // Called once per highlighted tick with the same percent, so percent 50 triggers 37
            // calls per frame.
            if (null != listener) {
                listener.onProgress(percent);
            }
        }
        canvas.restore();

        canvas.save();
        canvas.translate(0, yy);
        // Turning -90 degrees puts the arc's 0-degree start at the top, so the sweep grows
        // clockwise from 12 o'clock.
        canvas.rotate(-90, xx, 0);

        arcPaint.setStrokeWidth((int) getResources().getDimension(R.dimen.main_yuan));
        arcPaint.setStyle(Paint.Style.STROKE);

        // A circle centred at (xx, 0) in the translated space, with radius xx minus the stroke
        // inset main_yuan.
        RectF arc_rect = new RectF(0 + (int) getResources().getDimension(R.dimen.main_yuan),
                -xx  +(int) getResources().getDimension(R.dimen.main_yuan), 2 * xx  - (int) getResources().getDimension(R.dimen.main_yuan),
                xx  - (int) getResources().getDimension(R.dimen.main_yuan));
        arcPaint.setColor(context.getResources().getColor(R.color.white_40));
        canvas.drawArc(arc_rect, 0, 360, false, arcPaint);
        arcPaint.setColor(context.getResources().getColor(R.color.white));
        arcPaint.setStrokeWidth((int) getResources().getDimension(R.dimen.main_yuan2));
        // Sweep in whole degrees: percent 25 gives 90.
        canvas.drawArc(arc_rect, 0, 360 * percent / 100, false, arcPaint);

        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the two spec sizes; the spec modes are ignored.
        int size = width < height ? width : height;

        setMeasuredDimension(size, size);

    }

    public void setListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // postInvalidate, unlike invalidate, may be called from a non-UI thread.
        postInvalidate();
    }

    public final int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

    public interface OnProgressListener {
        public void onProgress(int progress);
        public void onFinish();
    }
}
