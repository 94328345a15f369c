/*
 * Shows the full-screen ad at MainActivity's gift placement. It then posts DelayedLoadingHider on
 * the activity's handler to take down the loading overlay 1000 ms later.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;

public class FullAdShower implements Runnable {
    public final MainActivity activity;

    public FullAdShower(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        AndroidSdk.showFullAd(MainActivity.getGiftPlacement(this.activity));
        MainActivity.getHandler(this.activity).postDelayed(new DelayedLoadingHider(this), 1000);
    }
}
