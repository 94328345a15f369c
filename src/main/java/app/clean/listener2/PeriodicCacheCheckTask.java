package app.clean.listener2;

import android.app.Activity;

import com.dornelor.cleaner.ui.CleanApplication;
import com.dornelor.cleaner.ui.MainActivity;

/**
 * Checks the top package every 120 seconds.
 * If it is one of the target packages, finishes MainActivity and starts a scan;
 * a scan is also started when MainActivity is not running.
 */
public class PeriodicCacheCheckTask implements Runnable {

    public final CleanApplication application;

    public PeriodicCacheCheckTask(CleanApplication application) {
        this.application = application;
    }

    /**
     * Reschedules itself every time it runs, whichever branch is taken.
     */
    @Override
    public void run() {
        // A scan starts either when the foreground package is a target, after finishing any open
        // MainActivity, or when no MainActivity instance exists.
        String foregroundApp = CleanApplication.getTopAppMonitor(application).getTopPackageName();

        if (CleanApplication.getLauncherPackages(application).contains(foregroundApp)) {
            Activity instance = MainActivity.instance;
            if (instance != null) {
                instance.finish();
            }
            CleanApplication.startScan(application);
            // The scanning flag is set to false right after startScan returns.
            CleanApplication.setScanning(application, false);
        } else if (MainActivity.instance == null) {
            CleanApplication.startScan(application);
            CleanApplication.setScanning(application, false);
        }

        // 120000 ms equals 120 s between checks.
        CleanApplication.getHandler(application).postDelayed(
            CleanApplication.getCheckTask(application), 120000);
    }
}
