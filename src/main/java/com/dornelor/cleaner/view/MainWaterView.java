/*
 * Fills two sine-shaped paths with one translucent colour each frame. While waving is set, onDraw
 * advances phase and schedules the next draw itself, so the animation is a redraw loop; stopWave
 * only lets it end after the current frame.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dornelor.cleaner.R;

/**
 * The home screen's water: two translucent waves along the bottom of the view that roll while
 * startWave is in force (MainActivity starts it in onResume and stops it in onPause).
 */
public class MainWaterView extends View {
    public boolean waving;
    public float phase;
    public Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path wavePath = new Path();

    public MainWaterView(Context context) {
        this(context, null);
    }

    public MainWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(getResources().getColor(R.color.white_20));
    }

    public void startWave() {
        waving = true;
        invalidate();
    }

    public void stopWave() {
        waving = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The second wave is half a period behind the first and a little lower.
        for (int i = 0; i < 2; i++) {
            wavePath.reset();
            wavePath.moveTo(0, height);
            // Samples every 10px; lineTo(width, height) then closes the shape even when the last
            // sample falls short of width.
            for (int x = 0; x <= width; x += 10) {
                // Amplitude height/8 around mid-height, the second wave shifted down height/8; at
                // height 400 the first spans 150 to 250 and the second 200 to 300. One period is
                // 2π/0.02, about 314px.
                double y = Math.sin(x * 0.02 + phase + i * Math.PI) * height / 8 + height / 2 + i * height / 8;
                wavePath.lineTo(x, (float) y);
            }
            wavePath.lineTo(width, height);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
        if (waving) {
            // 0.15 radians per 50ms frame, about 3 radians per second while waving.
            phase += 0.15f;
            postInvalidateDelayed(50);
        }
    }
}
