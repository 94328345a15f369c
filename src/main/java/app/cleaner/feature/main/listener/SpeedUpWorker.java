package app.cleaner.feature.main.listener;

import app.clean.listener2.ClearFileAdapterRefresh;
import app.clean.listener2.SpeedUpCleaner;

import com.dornelor.cleaner.ui.SpeedUpActivity;

/**
 * Off the UI thread: takes the stopped apps off the list one by one (100 ms down to 90 ms, then
 * 30 ms each), then lets SpeedUpCleaner open the result screen.
 */
public class SpeedUpWorker implements Runnable {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpWorker(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void run() {
        SpeedUpCleaner cleaner = new SpeedUpCleaner(speedUpActivity);
        int size = speedUpActivity.adapter.getCount();
        int time = 100;
        for (int i = 0; i < size; i++) {
            if (i > 10) {
                time = 30;
            }
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            time--;
            speedUpActivity.runOnUiThread(new ClearFileAdapterRefresh(cleaner));
        }
        speedUpActivity.runOnUiThread(cleaner);
    }
}
