/*
 * Each instance animates one spark for 0.5 s with a Quad.OUT ease on the activity's tweenManager,
 * which advances only while TweenLoopTask feeds it. The start pose is set before the tween starts
 * so the tween's start values are read from it.
 */
package core.common.feature.boost;

import android.view.View;
import android.widget.ImageView;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.dornelor.cleaner.HuojianActivity;

/**
 * UI thread: spark number index flies from the centre to its position, growing to its scale and
 * fading in.
 */
public class SparkStartTask implements Runnable {

    public final SparkleTask parent;
    public final int index;

    public SparkStartTask(SparkleTask parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void run() {
        ImageView view = parent.views[index];
        float[] target = HuojianActivity.getSparkPositions(parent.activity)[index];
        // Both x and y use rootHalfWidth, centring the spark in a square as wide as the root.
        // Example: a 1080 px root and a 60 px spark put it at 510, 510.
        view.setX(parent.rootHalfWidth - parent.sparkHalfWidth);
        view.setY(parent.rootHalfWidth - parent.sparkHalfWidth);
        view.setAlpha(0.0f);
        view.setScaleX(0.3f);
        view.setScaleY(0.3f);
        view.setVisibility(View.VISIBLE);
        // The target takes x, y and scale from getSparkPositions at this index, and alpha ends at
        // 1.
        Tween.to(view, ImageViewAccessor.POSITION_SCALE_ALPHA, 0.5f)
                .target(target[0], target[1], target[2], 1.0f)
                .ease(Quad.OUT)
                .start(parent.activity.tweenManager);
    }
}
