/*
 * Sets up user apps for UI tests. Each install writes a package, its code size and, optionally, a
 * usage record into Robolectric's shadow services. rescan waits out any scan the application is
 * running, triggers a new one through onUsagePermissionGranted and waits for that one too. Waiting
 * polls isScanFinished while draining the main looper.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test setup: user apps put into Robolectric's PackageManager, with their storage and usage, and
 * the application's own scan run over them as when usage access is granted.
 */
public final class InstalledApps {
    private InstalledApps() {
    }

    /** Installs an app; lastUsed 0 means it never ran. */
    public static void install(String packageName, CharSequence label, long updateTime, long bytes, long lastUsed) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.lastUpdateTime = updateTime;
        // The label is set as nonLocalizedLabel, so any CharSequence, styled or not, becomes the
        // app's label without a string resource.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);

        // StorageStats has no public constructor, so it is built and its codeBytes filled by
        // reflection; these bytes become the app's size on the default volume for the current
        // user.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", bytes);
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
        // With lastUsed 0 no usage record is added, so as far as usage stats go the app never ran.
        // Otherwise a daily record has its first, last and last-used times all at lastUsed.
        if (lastUsed > 0) {
            shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                            .setFirstTimeStamp(lastUsed).setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed).build());
        }
    }

    /** Waits for the running scan, then scans again as the app does once usage access is granted. */
    static CleanApplication rescan() {
        CleanApplication app = (CleanApplication) RuntimeEnvironment.getApplication();
        waitForScan(app);
        // Called only after the first wait, so the new scan never overlaps one still running.
        app.onUsagePermissionGranted();
        waitForScan(app);
        return app;
    }

    static void waitForScan(CleanApplication app) {
        // Polls every 20 ms for up to 20 seconds, idling the main looper each time so work the
        // scan posts there can run. The assertion then fails the test if the scan never finished.
        long end = System.currentTimeMillis() + 20000;
        while (!app.isScanFinished() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
        assertTrue("scan finished", app.isScanFinished());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
