/*
 * Paces the removal of rows from SpeedUpActivity's list. It sleeps, posts one SpeedUpRowRemover
 * per row to the UI thread, and posts the shared SpeedUpResultLauncher last.
 */
package app.cleaner.feature.main.listener;

import app.clean.listener2.SpeedUpRowRemover;
import app.clean.listener2.SpeedUpResultLauncher;

import com.dornelor.cleaner.ui.SpeedUpActivity;

/**
 * Off the UI thread: takes the stopped apps off the list one by one (100 ms down to 90 ms, then
 * 30 ms each), then lets SpeedUpResultLauncher open the result screen.
 */
public class SpeedUpWorker implements Runnable {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpWorker(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void run() {
        SpeedUpResultLauncher launcher = new SpeedUpResultLauncher(speedUpActivity);
        // The count is read once, before any row is removed, and sets how many removers are
        // posted. With an empty list the launcher is posted at once.
        int size = speedUpActivity.adapter.getCount();
        int time = 100;
        for (int i = 0; i < size; i++) {
            // From the twelfth row on, the delay is reset to 30 on every pass. For 15 rows the
            // sleeps total 100+99+…+90 = 1045 ms, plus 4×30 = 120 ms.
            if (i > 10) {
                time = 30;
            }
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            time--;
            speedUpActivity.runOnUiThread(new SpeedUpRowRemover(launcher));
        }
        // runOnUiThread calls from this thread queue in order, so the launcher runs after every
        // remover.
        speedUpActivity.runOnUiThread(launcher);
    }
}
