/*
 * Reveals running apps one by one from a background thread. It posts one SpeedUpItemInserter per
 * index and then a single SpeedUpCompletion to the UI thread.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpScanner implements Runnable {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpScanner(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void run() {
        int size = SpeedUpActivity.getApp(speedUpActivity).getRunningApps().size();
        for (int i = 0; i < size; i++) {
            try {
                // The waits add up to about 1500 ms, e.g. 5 apps wait 300 ms each; an empty list
                // skips the loop, so there is no division by zero, and the completion is still
                // posted.
                Thread.sleep(1500 / size);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            speedUpActivity.runOnUiThread(new SpeedUpItemInserter(this, i));
        }
        speedUpActivity.runOnUiThread(new SpeedUpCompletion(this));
    }
}
