/*
 * Lets FloatActivity receive FloatWaterView's fill-finished event without implementing the
 * listener itself. Each instance is tied to one activity.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;
import com.dornelor.cleaner.view.FloatWaterView;

/**
 * 水位视图填充完成的回调。
 */
public class WaterFillListener implements FloatWaterView.FloatWaterListener {

    public final FloatActivity activity;

    public WaterFillListener(FloatActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the water view finishes filling; the work is passed on to the activity's
     * onWaterFull.
     */
    @Override
    public void onFillFinished() {
        activity.onWaterFull();
    }
}
