/*
 * Drives ChargeWaveProgressView by writing its progress and progressOffset fields directly and
 * redrawing. ProgressTask calls setBeerProgress once per percent.
 */
package com.norvomex.module.charge.saver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The duck screen's glass: the wave fill of ChargeWaveProgressView at the battery level, the wave
 * moving on with each step; a tap on it goes to the duck click listener.
 */
public class BeerProgressView extends ChargeWaveProgressView {

    public BeerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeerProgress(int level) {
        // Maps a 0–100 level to a 0–1 fraction, so 45 gives 0.45.
        progress = level / 100f;
        // Steps 0.05 and wraps at 1, so 20 calls make one full cycle of the wave.
        progressOffset = (progressOffset + 0.05f) % 1f;
        invalidate();
    }

    public void setOnDuckClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
