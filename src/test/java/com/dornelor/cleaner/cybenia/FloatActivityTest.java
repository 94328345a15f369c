/*
 * Tests FloatActivity's panel under Robolectric, with FreeingActivityManager shadowing the
 * ActivityManager: 1 GB of 4 GB starts free, and one other package runs beside the app's own
 * process. The first test taps the water view once the app list has loaded, then checks the kill,
 * the toast and the new memory percent. The whitelist test calls cleanMemory directly, and the
 * last test flips the wifi switch.
 */
package com.dornelor.cleaner.cybenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;

import app.system.util.PrefsCache;
import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;

import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.InstalledApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FreeingActivityManager.class)
public class FloatActivityTest {
    static final String OTHER = "com.example.game";
    FloatActivity activity;
    ActivityManager am;

    @Before
    public void setUp() {
        PrefsCache.prefs = null; // the whitelist's cached file, kept across tests otherwise
        // Registers one installed app, so the list has a single row at index 0.
        InstalledApps.install(OTHER, "Game", 1000, 1 << 20, 0);
        activity = Robolectric.buildActivity(FloatActivity.class).setup().get();
        am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        FreeingActivityManager.reset(am, 1L << 30);
        // Both the app's own process and the game's are listed, so cleaning must pick out the
        // other package and leave the app's own.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), 1, new String[]{activity.getPackageName()});
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(OTHER, 2, new String[]{OTHER});
        shadowOf(am).setProcesses(Arrays.asList(own, other));
    }

    /**
     * Polls up to 300 rounds of 10 ms real sleep plus 20 ms of looper time, moving work on other
     * threads and on the main thread; it fails if done is still false at the end.
     */
    void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    /** Tapping the water view (once the app list is in) frees memory, reports it and shows the new use. */
    @Test
    public void cleanKillsBackgroundAppsAndReportsFreed() throws Exception {
        // The water view gets its click listener only after the list has loaded, so this waits
        // until a tap will clean.
        waitFor(() -> activity.waterView.hasOnClickListeners());
        // The app row shows the icon the host gives the installed game.
        FileInfo game = (FileInfo) activity.adapter.getItem(0);
        assertSame(game.icon, ((ImageView) activity.adapter.getView(0, null, activity.listview)
                .findViewById(com.dornelor.cleaner.R.id.img_list_item)).getDrawable());
        activity.waterView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The shadow records the game as the package whose background processes were killed.
        assertEquals(OTHER, shadowOf(am).getBackgroundPackage());
        assertEquals(activity.getString(com.dornelor.cleaner.R.string.float_freed, SizeFormatter.formatSize(1L << 30)),
                ShadowToast.getTextOfLatestToast());
        // Free memory goes from 1 GB to 1 + 1 = 2 GB of 4, so the percent in use is 100 × (4 − 2)
        // / 4 = 50.
        assertEquals(50, FloatActivity.getMemoryPercent(activity)); // 2 of 4 GB in use after the kill
    }

    @Test
    public void cleanKeepsWhitelistedApps() {
        SettingsStore.addIgnored(activity, OTHER);
        // With the game on the ignored list, cleanMemory kills nothing: no package is recorded and
        // freedMemory stays 0.
        activity.cleanMemory(activity);
        assertNull(shadowOf(am).getBackgroundPackage());
        assertEquals(0, activity.freedMemory);
    }

    @Test
    public void wifiSwitchTogglesWifi() {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The state before the click is read first, so the test holds whether wifi starts on or
        // off.
        boolean before = wifi.isWifiEnabled();
        activity.ll_wifi.performClick();
        assertEquals(!before, wifi.isWifiEnabled());
        assertEquals(!before, activity.iv_wifi.isSelected());
    }
}
