/*
 * Draws a 270-degree gauge with a gap at the bottom: a thin track arc, with a thicker arc over it
 * covering percent of the track. The view is measured square and the arcs are centred in it.
 * setPercent stores the value and schedules a redraw.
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

public class SideArcView extends View {

    public int textSize = 30;
    /**
     * Expected in 0..100; it starts at 0, which gives a progress sweep of 0.
     */
    public int percent = 0;

    public Paint arcPaint;
    public Paint textPaint;

    public OnPercentListener listener;
    public Context context;

    public SideArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints(attrs, 0);
    }

    public SideArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints(attrs, defStyle);
    }

    public final void initPaints(AttributeSet attrs, int defStyle) {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int awidth = this.getMeasuredWidth();
        int aheight = this.getMeasuredHeight();
        int xx = awidth / 2;
        int yy = aheight / 2;

        canvas.save();
        canvas.translate(0, yy);
        // Rotating 135 degrees about the centre moves the arc's 0-degree start from 3 o'clock to
        // the lower left. 270 degrees clockwise from there ends at the lower right, leaving the
        // bottom quarter open.
        canvas.rotate(135, xx, 0);

        arcPaint.setStrokeWidth(dpToPx(1));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(context.getResources().getColor(R.color.white_35));
        // A circle of radius xx minus 2 dp, inset so the strokes stay inside the view.
        RectF arc_rect = new RectF(0 + dpToPx(2),
                -xx + dpToPx(2), 2 * xx - dpToPx(2),
                xx - dpToPx(2));
        canvas.drawArc(arc_rect, 0, 270, false, arcPaint);
        arcPaint.setStrokeWidth(dpToPx(2));
        arcPaint.setColor(context.getResources().getColor(R.color.white));
        // Integer math: percent 50 gives a 135-degree sweep, and 100 gives the full 270.
        canvas.drawArc(arc_rect, 0, 270 * percent / 100, false, arcPaint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Square of the smaller spec size; the spec modes are ignored.
        int size = width < height ? width : height;

        setMeasuredDimension(size, size);
    }

    public void setListener(OnPercentListener listener) {
        this.listener = listener;
    }

    /**
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        postInvalidate();
    }

    public final int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

    public interface OnPercentListener {
    }
}
