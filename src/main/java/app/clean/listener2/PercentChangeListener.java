/*
 * Mirrors a ShowPercentView's progress on MainActivity by rotating iv_yuan and writing the number
 * into tv_size_all. Finishing does nothing.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.MainActivity;
import com.dornelor.cleaner.view.ShowPercentView;

public class PercentChangeListener implements ShowPercentView.OnProgressListener {

    public final MainActivity activity;

    public PercentChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // Maps 0–100 to 0–360 degrees using integer math. For example, 25 gives 90, and 33 gives
        // 11880/100 = 118.
        activity.iv_yuan.setRotation((progress * 360) / 100);
        activity.tv_size_all.setText(progress + "");
    }

    @Override
    public void onFinish() {
    }
}
