/*
 * Draws a fill pattern with a wave image tiled across it, clipped to the pattern's opaque pixels,
 * so the wave looks like liquid inside the shape. onMeasure fits the pattern box to the view using
 * the pattern's aspect ratio and patternScale. onDraw loads the bitmaps if they are missing,
 * caches a scaled pattern and a wave shader, and composites them in an offscreen layer.
 * startProgress, progress and progressOffset set how high the wave sits and how far it is shifted
 * sideways.
 */
package com.norvomex.module.charge.saver.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.charge.listener.DrawableIds;

public class ChargeWaveProgressView extends View {

    enum STATE {
        IDLE, RESTART, RUNNING
    }

    public STATE state = STATE.IDLE;

    public int layoutWidth;
    public int layoutHeight;
    public float progress;

    public Bitmap waveBitmap;
    public BitmapShader waveShader;
    public int waveWidth;
    public int waveHeight;

    public Bitmap patternBitmap;
    public Bitmap scaledBitmap;
    public int fillWidth;
    public int fillHeight;
    /**
     * Share of the view's shorter side that the pattern box takes, 0.95 by default.
     */
    public float patternScale;

    public int patternWidth;
    public int patternHeight;
    /**
     * Share of the fill height that is already covered when progress is 0; the rest is spread over
     * progress 0 to 1.
     */
    public float startProgress;
    public float waveAmplitude;
    public Paint paint;
    public float progressOffset;
    public PorterDuffXfermode xfermode;

    public ChargeWaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startProgress = 0.5f;
        waveAmplitude = 0;
        progress = waveAmplitude;
        progressOffset = 0;
        // SRC_ATOP draws the wave only where the pattern already has opaque pixels, so nothing is
        // drawn outside the shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        patternScale = 0.95f;
        paint = new Paint();
    }

    public final void loadBitmaps() {
        // Loads from resources when no bitmap was set or the one set was recycled; the setters can
        // supply others beforehand.
        if (waveBitmap == null || waveBitmap.isRecycled()) {
            waveBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.ivy_battery_charge_saver_wave);
            waveWidth = waveBitmap.getWidth();
            waveHeight = waveBitmap.getHeight();
        }

        if (patternBitmap == null || patternBitmap.isRecycled()) {
            patternBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.ivy_battery_charge_saver_wave_filling);
            patternWidth = patternBitmap.getWidth();
            patternHeight = patternBitmap.getHeight();
        }
    }

    public final float centerYOffset(int aboutHeight) {
        // Truncated to a whole pixel, then returned as a float; a 400 px tall view with a 380 px
        // box gives 10.
        return (int) ((float) layoutHeight / 2.0f - (float) aboutHeight / 2.0f);
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    @Override
    public void onDetachedFromWindow() {
        setVisibility(View.GONE);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        loadBitmaps();
        // The scaled pattern and the shader are built on first draw, at the size the measure
        // worked out, and cached. Later size changes or setter calls do not rebuild them.
        if (scaledBitmap == null) {
            scaledBitmap = Bitmap.createScaledBitmap(patternBitmap, fillWidth,
                    fillHeight, true);
        }

        if (waveShader == null) {
            waveShader = new BitmapShader(waveBitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
        }

        // The offscreen layer makes SRC_ATOP blend against the pattern alone, not against whatever
        // lies behind this view.
        int sc = canvas.saveLayer(0, 0, layoutWidth, layoutHeight, null,
                Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(scaledBitmap, centerXOffset(fillWidth),
                centerYOffset(fillHeight), paint);

        paint.setXfermode(xfermode);
        paint.setShader(waveShader);

        // shift the wave left by the offset and up to the current fill level
        float waveShiftX = progressOffset * fillWidth;
        // For example, with a 400 px view, a 380 px box, a 40 px wave, startProgress 0.5 and
        // progress 0, the top is 10 + 380 − 40 − 190 = 160; progress 1 lifts it a further 190 px.
        canvas.translate(centerXOffset(fillWidth) - waveShiftX, centerYOffset(fillHeight)
                + fillHeight - waveHeight - fillHeight * startProgress
                - fillHeight * (1f - startProgress) * progress
        );

        // The width is widened by the shift so the rect still reaches the right edge of the box;
        // the shader follows the translate, and below the wave image CLAMP repeats its bottom row
        // to fill the body.
        canvas.drawRect(0, 0, fillWidth + waveShiftX, fillHeight + waveHeight, paint);

        // Reset because the same paint draws the pattern on the next frame, which must not be
        // clipped by SRC_ATOP.
        paint.setXfermode(null);

        // Merges the layer onto the canvas and undoes the translate.
        canvas.restoreToCount(sc);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        layoutHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The pattern is loaded here already, so the first measure keeps its aspect ratio.
        loadBitmaps();
        float ratio = 1.0f;
        if (patternBitmap != null && !patternBitmap.isRecycled()) {
            patternWidth = patternBitmap.getWidth();
            patternHeight = patternBitmap.getHeight();
            ratio = (float) patternWidth / (float) patternHeight;
        }

        // A portrait view sizes the box from its width, otherwise from its height; with 400×600
        // and ratio 2 the box is 380×190, and with 600×400 and ratio 0.5 it is 190×380.
        if (layoutWidth < layoutHeight) {
            fillWidth = (int) (layoutWidth * patternScale);
            fillHeight = (int) ((float) fillWidth / ratio);
        } else {
            fillHeight = (int) (layoutHeight * patternScale);
            fillWidth = (int) (fillHeight * ratio);
        }

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec));
    }

    public void setPatternResBitmap(Bitmap bitmap) {
        patternBitmap = bitmap;
    }

    public void setPatternScaleFactor(float scale) {
        patternScale = scale;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }

    public void setWaveResBitmap(Bitmap bitmap) {
        waveBitmap = bitmap;
    }

    public final float centerXOffset(int aboutWidth) {
        return (int) ((float) layoutWidth / 2.0f - (float) aboutWidth / 2.0f);
    }

}
