/*
 * Reads and writes only alpha, whatever the tweenType. It returns one value, so tweens on these
 * rows must give a single target.
 */
package core.common.feature.boost;

import android.widget.LinearLayout;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for the rocket and text rows: their alpha.
 */
public class LinearLayoutAccessor implements TweenAccessor<LinearLayout> {

    @Override
    public int getValues(LinearLayout view, int tweenType, float[] values) {
        values[0] = view.getAlpha();
        return 1;
    }

    @Override
    public void setValues(LinearLayout view, int tweenType, float[] values) {
        view.setAlpha(values[0]);
    }
}
