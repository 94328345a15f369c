/*
 * Checks the boost screen end to end. Two recently used apps are installed through the
 * InstalledApps helper and one is whitelisted, so the screen must list only the other. Tapping the
 * clear button with nothing ticked only shows a toast. Once the row is ticked, the same tap kills
 * that app's background processes through ActivityManager and opens SuccessActivity for a result,
 * carrying the freed size.
 */
package com.dornelor.cleaner.ui;

import static com.dornelor.cleaner.ui.ClearFileActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.system.util.PrefsCache;
import app.system.util.SettingsStore;

import com.dornelor.cleaner.entity.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpActivityTest {

    @Test
    public void boostStopsTheRunningAppAndLeavesTheWhitelistedOne() throws Exception {
        // Clearing the cached preferences makes SettingsStore and the screen read this test's
        // application, not one left over from an earlier test.
        PrefsCache.prefs = null;
        // Both apps were used lately, one is on the whitelist; they carry the host's own icons.
        long now = System.currentTimeMillis();
        // 300L << 20 is 300 MiB, or 314,572,800 bytes, which is the size later expected in the
        // success intent.
        InstalledApps.install("com.busy.app", "Busy", 1000, 300L << 20, now - 60_000);
        InstalledApps.install("com.kept.app", "Kept", 1000, 200L << 20, now - 120_000);
        SettingsStore.addIgnored(RuntimeEnvironment.getApplication(), "com.kept.app");
        CleanApplication app = InstalledApps.rescan();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class).setup().get();
        // idleUntil keeps running the loopers until the clear button has a click listener, and the
        // adapter is read only after that.
        idleUntil(() -> activity.bt_clear.hasOnClickListeners());
        assertEquals(1, activity.adapter.getCount());
        FileInfo busy = activity.adapter.getItem(0);
        assertEquals("com.busy.app", busy.packageName);
        View row = activity.adapter.getView(0, null, activity.listView);
        assertSame(busy.icon, ((ImageView) row.findViewById(com.dornelor.cleaner.R.id.icon_iv)).getDrawable());
        // ShadowActivityManager records the package passed to killBackgroundProcesses, so null
        // here means nothing has been stopped yet.
        assertNull(shadowOf(am).getBackgroundPackage());

        // Nothing ticked: the tap only says so, and the button still works after a tick.
        activity.bt_clear.performClick();
        assertNull(shadowOf(am).getBackgroundPackage());
        assertEquals(app.getString(com.dornelor.cleaner.R.string.toast_null), ShadowToast.getTextOfLatestToast());

        busy.isChecked = true;
        activity.bt_clear.performClick();
        assertEquals("com.busy.app", shadowOf(am).getBackgroundPackage());
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(300L << 20, result.getLongExtra("size", -1));
        assertEquals("speedup", result.getStringExtra("from"));
        // The application's running-app list is empty after the boost.
        assertEquals(0, app.getRunningApps().size());
    }
}
