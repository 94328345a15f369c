/*
 * Draws a 270-degree arc gauge: a thin translucent track and, over it, a thicker white arc whose
 * sweep grows with percent. onMeasure forces a square size, and that keeps the drawing oval a
 * circle. setPercent stores the value and requests a redraw with postInvalidate, so it may be
 * called from any thread. animatePercent hands the current and target values to an
 * ArcPercentAnimator running on a new thread.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dornelor.cleaner.R;

import ui.animation.ArcPercentAnimator;

public class ArcView extends View {

    public Context context;
    public int textSize = 30;

    public Paint fillPaint;
    public Paint arcPaint;
    public Paint textPaint;

    public int percent = 0;
    public ProgressListener listener;
    /**
     * Field initializers run before the constructor body, but dpToPx reads only system resources,
     * so these values can be computed before context is set.
     */
    public int spacingSmall = dpToPx(3); // 小间距
    public int spacingMedium = dpToPx(3); // 中间距
    public int spacingLarge = dpToPx(17); // 大间距

    public ArcView(Context context) {
        super(context);
        this.context = context;
        init(null, 0);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs, defStyle);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }

    /**
     * 设置百分比
     *
     * @param percent
     */
    public void setPercent(int percent) {
        this.percent = percent;
        postInvalidate();
    }

    public void animatePercent(int end) {
        // Each call starts a separate thread, starting from whatever percent holds at that moment.
        new Thread(new ArcPercentAnimator(this, percent, end)).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int centerX = widthSize / 2;
        int centerY = heightSize / 2;

        // 顺时针旋转135度，扫描270度
        canvas.save();
        // Moving the origin to the vertical centre and rotating 135 degrees clockwise about
        // (centerX, 0) puts start angle 0 at lower-left. A 270-degree clockwise sweep then ends at
        // lower-right, leaving a 90-degree gap at the bottom.
        canvas.translate(0, centerY);
        canvas.rotate(135, centerX, 0);

        // 画大弧背景
        arcPaint.setStrokeWidth(dpToPx(1));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(context.getResources().getColor(R.color.white_35));
        // The oval is centred on (centerX, 0) after the translate and inset 2dp so the 2dp stroke is
        // not clipped. It is a circle only because onMeasure keeps the view square.
        RectF arcRect = new RectF(dpToPx(2), -centerX + dpToPx(2), centerX * 2 - dpToPx(2), centerX - dpToPx(2));
        canvas.drawArc(arcRect, 0, 270, false, arcPaint);

        // 画大弧进度
        arcPaint.setStrokeWidth(dpToPx(2));
        arcPaint.setColor(context.getResources().getColor(R.color.white));
        // Multiplying before dividing keeps integer precision, for example percent 50 gives 270 *
        // 50 / 100 = 135 degrees. Dividing first would give 270 * (50 / 100) = 0.
        int sweep = 270 * percent / 100;
        canvas.drawArc(arcRect, 0, sweep, false, arcPaint);

        // Undoes the translate and rotate so later drawing on this canvas uses normal coordinates.
        canvas.restore();

    }

    public final int dpToPx(int dp) {
        // Uses the system display density, not this view's context, and the cast truncates. For
        // example, density 2.0 turns 3dp into 6px, and density 1.5 turns 1dp into 1px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(int progress);

        void onComplete();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = 0;
        int minh = 0;

        int w = MeasureSpec.getSize(widthMeasureSpec); // requested width
        int h = MeasureSpec.getSize(heightMeasureSpec); // requested height

        // The measure-spec mode is ignored and both sides take the smaller requested size, so a
        // 400x300 request measures as 300x300.
        minw = minh  = Math.min(w, h);

        /*
         * Set view dimensions
         */
        setMeasuredDimension(minw, minh);

    }
}
