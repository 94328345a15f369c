/*
 * Draws a corner badge: a square view filled in one of four corners with a solid triangle or a
 * diagonal band, with the text rotated 45 degrees along it. loadAttributes reads the XML
 * attributes once in the constructor. The setters change the same fields and call invalidate, so
 * the next onDraw uses the new values. onDraw picks the shape from fillTriangle and gravity, then
 * hands the text to drawLabel or drawLabelWithOffset. The size setters convert dp or sp to pixels,
 * while XML dimensions already arrive in pixels.
 */
package com.norvomex.module.charge.saver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dornelor.cleaner.R;

public class ADLabel extends View {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw; each branch of onDraw resets it before tracing a new shape.
     */
    public Path trianglePath = new Path();
    /**
     * Floor in pixels for the measured side whenever the width spec is not EXACTLY.
     */
    public float minSize;
    public int bgColor;
    public String text;
    /**
     * Compared only against the exact combinations TOP|LEFT, TOP|RIGHT, BOTTOM|LEFT and
     * BOTTOM|RIGHT; any other value makes onDraw draw nothing.
     */
    public int gravity;

    /**
     * True draws a solid corner triangle; false draws a diagonal band whose width comes from
     * padding and text height.
     */
    public boolean fillTriangle;
    public boolean textAllCaps;
    public boolean textBold;
    public int textColor;
    public float textSize;
    public float padding;

    public ADLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        // With centre alignment, the x passed to drawText marks the middle of the text, not its
        // start.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 获得控制属性
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Charge_Label);
        text = a.getString(R.styleable.Charge_Label_charge_text);
        textColor = a.getColor(R.styleable.Charge_Label_charge_text_color, Color.parseColor("#ffffff"));
        textSize = a.getDimension(R.styleable.Charge_Label_charge_text_size, spToPx(11));
        textBold = a.getBoolean(R.styleable.Charge_Label_charge_text_bold, true);
        textAllCaps = a.getBoolean(R.styleable.Charge_Label_charge_text_all_caps, true);
        fillTriangle = a.getBoolean(R.styleable.Charge_Label_charge_fill_triangle, true);
        bgColor = a.getColor(R.styleable.Charge_Label_charge_background_color, Color.parseColor("#FF4081"));
        // The default minimum depends on fillTriangle, which was read just above: 35dp for a
        // triangle, 50dp for a band.
        minSize = a.getDimension(R.styleable.Charge_Label_charge_min_size, fillTriangle ? dpToPx(35) : dpToPx(50));
        padding = a.getDimension(R.styleable.Charge_Label_charge_padding, dpToPx(3.5f));
        gravity = a.getInt(R.styleable.Charge_Label_charge_gravity, Gravity.TOP | Gravity.LEFT);
        // The TypedArray must not be read after it is recycled.
        a.recycle();
    }

    public int spToPx(float sp) {
        Resources r = getResources();
        // Adding 0.5 before the cast rounds to the nearest pixel: 11sp at scaledDensity 2.75 gives
        // 30.25 + 0.5, which is cast to 30.
        return (int) (sp * r.getDisplayMetrics().scaledDensity + 0.5f);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getGravity() {
        return gravity;
    }

    public float getMinSize() {
        return minSize;
    }

    public float getPadding() {
        return padding;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onMeasure requests a square view, so the height stands for both sides here.
        int size = getHeight();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(textBold);
        bgPaint.setColor(bgColor);
        // Full line height of the text; the band variant uses it to size the band.
        float textHeight = textPaint.descent() - textPaint.ascent();
        if (fillTriangle) {
            // Right angle in the top-left corner; the text is rotated -45 degrees and shifted
            // toward that corner by drawLabel.
            if (gravity == (Gravity.TOP | Gravity.LEFT)) {
                trianglePath.reset();
                trianglePath.moveTo(0,0);
                trianglePath.lineTo(0, size);
                trianglePath.lineTo(size, 0);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabel(size, -45,canvas, true);
            } else if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(size,0);
                trianglePath.lineTo(0, 0);
                trianglePath.lineTo(size, size);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabel(size, 45,canvas, true);
            } else if (gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
                trianglePath.reset();
                trianglePath.moveTo(0,size);
                trianglePath.lineTo(0, 0);
                trianglePath.lineTo(size, size);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabel(size, 45,canvas, false);
            } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(size, size);
                trianglePath.lineTo(0, size);
                trianglePath.lineTo(size, 0);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabel(size, -45,canvas, false);
            }
        } else {
            // The band is textHeight plus two paddings wide across the diagonal; multiplying by
            // sqrt(2) gives how far it reaches along each edge. For example, textHeight 30 and
            // padding 10 give 50 * 1.414, about 70.7 px.
            double longSide = (padding * 2 + textHeight) * Math.sqrt(2);
            if (gravity == (Gravity.TOP | Gravity.LEFT)) {
                trianglePath.reset();
                // The band lies between the outer diagonal from (0,size) to (size,0) and a
                // parallel inner edge cut longSide in from the corner along both axes.
                trianglePath.moveTo(0,(float)(size - longSide));
                trianglePath.lineTo(0, size);
                trianglePath.lineTo(size, 0);
                trianglePath.lineTo((float)(size - longSide),0);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabelWithOffset(size, -45,canvas, textHeight,true);
            } else if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(0, 0);
                trianglePath.lineTo((float) longSide, 0);
                trianglePath.lineTo(size, (float)(size - longSide));
                trianglePath.lineTo(size, size);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabelWithOffset(size, 45,canvas, textHeight, true);
            } else if (gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
                trianglePath.reset();
                trianglePath.moveTo(0,0);
                trianglePath.lineTo(0, (float)longSide);
                trianglePath.lineTo((float)(size - longSide), size);
                trianglePath.lineTo(size, size);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabelWithOffset(size, 45,canvas, textHeight,false);
            } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
                trianglePath.reset();
                trianglePath.moveTo(0,size);
                trianglePath.lineTo((float)longSide, size);
                trianglePath.lineTo(size, (float)longSide);
                trianglePath.lineTo(size,0);
                trianglePath.close();
                canvas.drawPath(trianglePath,  bgPaint);
                drawLabelWithOffset(size, -45,canvas, textHeight, false);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measureSize(widthMeasureSpec);
        // Both dimensions use the width spec's result and the height spec is ignored, which keeps
        // the view square.
        setMeasuredDimension(measureWidth, measureWidth);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setFillTriangle(boolean fillTriangle) {
        this.fillTriangle = fillTriangle;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setMinSize(float minSize) {
        // Takes dp and stores pixels, whereas the XML attribute arrives already in pixels.
        this.minSize = dpToPx(minSize);
        invalidate();
    }

    public void setPadding(float padding) {
        // Sets the band padding in dp; this is separate from the View padding that getPaddingLeft
        // and getPaddingRight return.
        this.padding = dpToPx(padding);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        invalidate();
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        // Takes sp and stores pixels, matching the unit that loadAttributes produces.
        this.textSize = spToPx(textSize);
        invalidate();
    }

    /**
     * Rotates the canvas by degree around the view centre, so horizontal text follows the diagonal
     * through that centre. It then moves the text half the band width toward the corner given by
     * isTop, which centres it inside the band. The canvas save and restore keep the rotation from
     * leaking into later drawing.
     */
    public final void drawLabelWithOffset(int size, float degree, Canvas canvas, float textHeight, boolean isTop) {
        // A label with no text draws its band alone.
        if (text == null)
            return;
        canvas.save();
        canvas.rotate(degree, size / 2f, size / 2f);
        float offset = isTop ? -(textHeight + padding * 2) / 2 : (textHeight + padding * 2) / 2;
        // Subtracting the mean of descent and ascent centres the glyphs vertically on size / 2;
        // that division is integer, so an odd size rounds down by half a pixel.
        float y = size / 2 - ((textPaint.descent() + textPaint.ascent()) / 2) + offset;
        // The x position is the midpoint between the view's left and right padding, which centres
        // the text horizontally under the same rotation.
        canvas.drawText(textAllCaps? text.toUpperCase() : text,
                getPaddingLeft() + ((size - getPaddingLeft() - getPaddingRight()) / 2), y, textPaint);
        canvas.restore();
    }

    public final void drawLabel(int size, float degree, Canvas canvas, boolean isTop) {
        // A label with no text draws its triangle alone.
        if (text == null)
            return;
        canvas.save();
        canvas.rotate(degree, size / 2f ,size / 2f);
        // For the solid triangle the text moves a quarter of the side from the centre, using
        // integer division; size 100 gives an offset of -25 toward the top or +25 toward the
        // bottom.
        float offset = isTop ? -(size) / 4 : size / 4;
        float y = size / 2 - ((textPaint.descent() + textPaint.ascent()) / 2) + offset;
        canvas.drawText(textAllCaps? text.toUpperCase() : text,
                getPaddingLeft() + ((size - getPaddingLeft() - getPaddingRight()) / 2), y, textPaint);
        canvas.restore();
    }

    /**
     * An EXACTLY spec returns its size. Otherwise the side is the text width plus horizontal
     * padding, times sqrt(2), so the text fits along the diagonal. AT_MOST caps that at the spec
     * size, then minSize applies as a floor and can exceed the cap. For example, 60 px of text
     * with no padding gives 84; with AT_MOST 50 and minSize 96, the result is 96.
     */
    public final int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            int widthPadding = getPaddingLeft() + getPaddingRight();
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            // String concatenation turns a null text into the characters null instead of passing
            // null to measureText.
            int textWidth = (int) textPaint.measureText(text+"");
            int expectedWidth = (int) ((widthPadding + textWidth) * Math.sqrt(2));
            result = expectedWidth;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
            result = Math.max((int) minSize, result);
        }
        return result;
    }

    public int dpToPx(float dp) {
        Resources r = getResources();
        // Rounds to the nearest pixel: 3.5dp at density 2.0 gives 7 + 0.5, which is cast to 7.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }
}
