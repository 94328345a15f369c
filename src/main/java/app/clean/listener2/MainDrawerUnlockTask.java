package app.clean.listener2;

import android.support.v4.widget.DrawerLayout;

import com.dornelor.cleaner.ui.MainActivity;

/**
 * Unlocks the navigation drawer once cleanApp reports it is finished.
 * Until then it retries every 1000ms.
 */
public class MainDrawerUnlockTask implements Runnable {

    public final MainActivity activity;

    public MainDrawerUnlockTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When cleanApp is finished, the drawer is unlocked and the status is updated with false.
        if (activity.cleanApp.isScanFinished()) {
            activity.drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.updateStatus(activity, false);
        } else {
            // Otherwise activity.drawerUnlockTask is posted again after 1000 ms rather than this task.
            MainActivity.getHandler(activity).postDelayed(activity.drawerUnlockTask, 1000);
        }
    }
}
