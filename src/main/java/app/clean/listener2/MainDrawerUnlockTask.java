package app.clean.listener2;

import android.support.v4.widget.DrawerLayout;

import com.dornelor.cleaner.ui.MainActivity;

/**
 * Unlocks the navigation drawer once app4 reports it is finished.
 * Until then it retries every 1000ms.
 */
public class MainDrawerUnlockTask implements Runnable {

    public final MainActivity activity;

    public MainDrawerUnlockTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When app4 is finished, the drawer is unlocked and the status is updated with false.
        if (activity.app4.isScanFinished()) {
            activity.drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.updateStatus(activity, false);
        } else {
            // Otherwise activity.scannerRunnable is posted again after 1000 ms rather than this task.
            MainActivity.getHandler(activity).postDelayed(activity.scannerRunnable, 1000);
        }
    }
}
