/*
 * The tween engine calls getValues once when a tween starts and setValues on every update with
 * interpolated values. tweenType is never read, so every type behaves as POSITION_SCALE_ALPHA.
 */
package core.common.feature.boost;

import android.widget.ImageView;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for the spark and particle images. Type POSITION_SCALE_ALPHA moves four values
 * together: x, y, scale (both axes) and alpha.
 */
public class ImageViewAccessor implements TweenAccessor<ImageView> {

    public static final int POSITION_SCALE_ALPHA = 1;

    public ImageViewAccessor() {
        // The engine allows 3 combined values unless told otherwise; set before any tween exists.
        Tween.setCombinedAttributesLimit(4);
    }

    @Override
    public int getValues(ImageView view, int tweenType, float[] values) {
        values[0] = view.getX();
        values[1] = view.getY();
        // Only scaleX is read, and setValues writes it to both axes, so a view with unequal scales
        // becomes uniform on the first update.
        values[2] = view.getScaleX();
        values[3] = view.getAlpha();
        // The count returned must match the number of targets a tween gives; SparkStartTask passes
        // four.
        return 4;
    }

    @Override
    public void setValues(ImageView view, int tweenType, float[] values) {
        view.setX(values[0]);
        view.setY(values[1]);
        view.setScaleX(values[2]);
        view.setScaleY(values[2]);
        view.setAlpha(values[3]);
    }
}
