/*
 * Swaps Robolectric's ActivityManager shadow for one that keeps free memory in a static field and
 * republishes it as MemoryInfo. reset sets the starting amount, and each background kill adds
 * FREED_PER_KILL. Because the state is static, it carries across tests until reset is called
 * again.
 */
package com.dornelor.cleaner.cybenia;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Robolectric's ActivityManager, where killing a package's background processes gives back
 * FREED_PER_KILL bytes of available memory, as on a device.
 */
@Implements(ActivityManager.class)
public class FreeingActivityManager extends ShadowActivityManager {
    public static final long TOTAL = 4L << 30;
    public static final long FREED_PER_KILL = 1L << 30;
    public static long available;

    /** Starts with `avail` bytes of TOTAL available. */
    public static void reset(ActivityManager am, long avail) {
        available = avail;
        ((FreeingActivityManager) org.robolectric.shadow.api.Shadow.extract(am)).publish();
    }

    /**
     * Must run after every change to available, or the shadow keeps reporting the old MemoryInfo.
     */
    void publish() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = TOTAL;
        info.availMem = available;
        setMemoryInfo(info);
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        // super runs first so that the killed package is still recorded, as getBackgroundPackage
        // expects.
        super.killBackgroundProcesses(packageName);
        available += FREED_PER_KILL;
        publish();
    }
}
