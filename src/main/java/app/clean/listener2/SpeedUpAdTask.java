/*
 * A Runnable for SpeedUpActivity that shows the full-screen ad for placement "clean_full", the
 * same placement ClearFileAdTask uses.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpAdTask implements Runnable {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpAdTask(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void run() {
        AndroidSdk.showFullAd("clean_full");
    }
}
