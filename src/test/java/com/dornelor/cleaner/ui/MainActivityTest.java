/*
 * Exercises the home screen against the real application object. setUp waits for the startup scan
 * of the empty device, then builds a MainActivity that most tests drive by clicks, back presses or
 * direct calls. Tests overwrite the application's scan fields (sizes, file lists, running apps,
 * scanFinished). They then read the score, background colour, button text, started activities and
 * services, and the dialogs the activity produces. Started intents are taken one at a time from
 * Robolectric's queue, so each check sees the start caused by the click just before it.
 */
package com.dornelor.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Process;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.cybenia.MyFloatService;
import com.norvomex.activity.PermissionClickActivity;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.notifi.NotifiInfoActivity;
import com.dornelor.cleaner.photo.PhotoActivity;
import com.dornelor.cleaner.utils.NotifactionShow;

import app.res.Ids;
import app.system.util.PrefsCache;
import app.system.util.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    CleanApplication app;
    /**
     * Built once the startup scan has ended; tests that need other start conditions build their
     * own MainActivity.
     */
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = (CleanApplication) RuntimeEnvironment.getApplication();
        // The scan of the (empty) device runs on its own threads: let it end before the test
        // puts its own result in.
        for (int i = 0; i < 500 && !app.isScanFinished(); i++) {
            // At most 500 rounds of idling and a 20 ms sleep, about ten seconds, before the
            // assertion gives up.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(app.isScanFinished());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds n placeholder FileInfo entries with distinct paths under /sdcard, used wherever a
     * list must be non-empty.
     */
    static ArrayList<FileInfo> files(int n) {
        ArrayList<FileInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new FileInfo("/sdcard/f" + i, "f" + i, 0, true, null, 100));
        }
        return list;
    }

    /**
     * Runs refreshScore, idles three seconds so any score animation ends, then returns the
     * progress field it left.
     */
    int scoreAfter(boolean animation) {
        activity.refreshScore(animation);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity.progress;
    }

    /**
     * Reads the colour of main_rl's background, which must be a ColorDrawable or the cast fails.
     */
    int background() {
        return ((ColorDrawable) activity.main_rl.getBackground()).getColor();
    }

    @Test
    public void scoreFollowsTheScanResult() {
        // Every size and the running list are cleared so the score rests on the sizes alone; the
        // non-animated path reads sizes, while the animated path counts lists.
        app.runningApps = new ArrayList<>();
        app.cacheSize = app.apkSize = app.unloadSize = app.dataSize = app.logSize = 0;
        // Nothing found and nothing running: 5 x 6 + 70.
        assertEquals(100, scoreAfter(false));
        assertEquals(0xff2475ff, background());
        assertEquals(activity.getString(R.string.clear_zhengchang), activity.bt_speed.getText().toString());

        // Two junk kinds found: 3 x 6 + 70.
        app.cacheSize = 1000;
        app.apkSize = 2000;
        assertEquals(88, scoreAfter(false));

        // Junk of every kind and running apps: the memory share takes the rest.
        app.unloadSize = app.dataSize = app.logSize = 10;
        app.runningApps = files(1);
        int score = scoreAfter(false);
        assertTrue(score <= 100);
        // The exact score depends on the memory share, so only its bound and the colour band
        // matching it are checked: 40 and below, 41 to 80, above 80.
        int expected = score <= 40 ? 0xffe32031 : score <= 80 ? 0xffff8528 : 0xff2475ff;
        assertEquals(expected, background());

        // The animated path counts the lists, not the sizes: with every list empty the 88 the
        // sizes give is forced to 100; one list left keeps the 88.
        app.unloadSize = app.dataSize = app.logSize = 0;
        app.runningApps = new ArrayList<>();
        app.cacheFiles = new ArrayList<>();
        app.apkFiles = new ArrayList<>();
        app.unloadFiles = new ArrayList<>();
        app.logFiles = new ArrayList<>();
        app.dataFiles = new ArrayList<>();
        assertEquals(100, scoreAfter(true));
        app.apkFiles = files(2);
        assertEquals(88, scoreAfter(true));
    }

    @Test
    public void colourBands() {
        // The band bounds are inclusive at the top: 40 is still the lowest band, 80 still the
        // middle one, and 81 the first score in the highest. Each call is idled three seconds so
        // the colour change completes.
        activity.updateBackgroundColor(40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0xffe32031, background());
        assertEquals(activity.getString(R.string.clear_weixian), activity.bt_speed.getText().toString());
        activity.updateBackgroundColor(80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0xffff8528, background());
        assertEquals(activity.getString(R.string.clear_zuyao), activity.bt_speed.getText().toString());
        activity.updateBackgroundColor(81);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0xff2475ff, background());
    }

    /**
     * Pops the next started activity and maps its component to a Class. It returns null when
     * nothing started or when the intent names no component, as an implicit intent does.
     */
    Class<?> started() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : classOf(next.getComponent().getClassName());
    }

    /**
     * Turns a missing class into an AssertionError so the helper needs no throws clause.
     */
    static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tilesOpenTheirScreens() {
        activity.bt_speed.performClick();
        assertEquals(AllFileActivity.class, started());
        activity.ll_file.performClick();
        assertEquals(ClearFileActivity.class, started());
        activity.ll_speed.performClick();
        assertEquals(SpeedUpActivity.class, started());
        activity.ll_mng.performClick();
        assertEquals(AppMngActivity.class, started());
        activity.ll_msg.performClick();
        assertEquals(PhoneActivity.class, started());
        activity.tv_tuiguang.performClick();
        assertEquals(CoolingActivity.class, started());
        activity.iv_setting.performClick();
        assertEquals(SettingActivity.class, started());

        // The gift: the loading overlay shows until the full ad has answered.
        activity.iv_battery.performClick();
        assertEquals(View.VISIBLE, activity.load_loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.load_loading.getVisibility());

        // The charge-saver card turns it on and the side menu shows it on.
        activity.findViewById(R.id.battery_button).performClick();
        // Side-menu row 6 is the charge-saver entry, so its check mark must follow the
        // _ChargeSaver_ value the card stored.
        assertEquals(View.GONE, activity.main_battery.getVisibility());
        assertTrue((Boolean) PrefsCache.getValue(activity, "_ChargeSaver_", false));
        assertTrue(((com.dornelor.cleaner.entity.SettingEntity) activity.sideAdapter.getItem(6)).check);
    }

    /**
     * Builds a fresh view for the side list's row through the list's own adapter, so clicks reach
     * the same row handlers the drawer shows.
     */
    View row(int position) {
        ListView list = activity.lv_side;
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void sideMenuRowsDoTheirJobs() {
        // Unlocked by hand, the state the drawer has once the scan has ended.
        activity.drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        Class<?>[] screens = {ClearFileActivity.class, SpeedUpActivity.class, AppMngActivity.class,
                CoolingActivity.class, NotifiInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(i).performClick();
            assertEquals(screens[i], started());
        }
        // The grant comes before row 5, which then opens PhotoActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        row(5).performClick();
        assertEquals(PhotoActivity.class, started());

        // Charge saver: off after the first start, one click turns it on.
        row(6).performClick();
        assertTrue((Boolean) PrefsCache.getValue(activity, "_ChargeSaver_", false));

        // Overlay drawing is allowed before row 7 so that turning the floating ball on can start
        // its service.
        ShadowSettings.setCanDrawOverlays(true);
        // The home screen started the notification-bar tools, which are on until switched off.
        assertEquals(NotifactionShow.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The home screen's own service start is popped and the list cleared, so the next started
        // service comes from row 7.
        shadowOf(app).clearStartedServices();
        boolean floatOn = SettingsStore.isFloatEnabled(activity);
        row(7).performClick();
        assertEquals(!floatOn, SettingsStore.isFloatEnabled(activity));
        Intent service = shadowOf(app).getNextStartedService();
        // Row 7 toggles: turning the ball off starts no service, while turning it on starts
        // MyFloatService.
        if (floatOn) {
            assertEquals(null, service);
        } else {
            assertEquals(MyFloatService.class.getName(), service.getComponent().getClassName());
        }

        row(8).performClick();
        assertEquals(SettingActivity.class, started());
        row(9).performClick();
        // Row 9 shows a dialog, and ShadowDialog reports the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void floatingBallStartsWithTheHomeScreenOnceItMayBeDrawn() {
        // With overlay drawing allowed and the start list cleared, a new home screen must start
        // the notification tools first and the floating ball second.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(NotifactionShow.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MyFloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backClosesLayersThenExitDialogFinishes() {
        // Each back press closes one layer: first the charge-saver card, then the loading overlay,
        // and with neither showing it opens the exit dialog.
        activity.main_battery.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.main_battery.getVisibility());

        activity.load_loading.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.load_loading.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        // Cancelling closes the dialog and keeps the activity; the next back press reopens it, and
        // confirming finishes the activity.
        activity.dialog.findViewById(R.id.exit_quxiao).performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.dialog.findViewById(R.id.exit_queren).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usageAccessDialogOpensSettingsAndRescansOnReturn() {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.dialog.isShowing());
        main.dialog.findViewById(R.id.exit_queren).performClick();
        // The guide opens over the settings screen, so it is the latest start.
        assertEquals(PermissionClickActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The settings request is still queued after the guide, and its intent is reused below as
        // the request the result answers.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.intent.getAction());

        // The current cache list is kept so the rescan can be seen in its replacement by a new
        // list object.
        ArrayList<FileInfo> before = app.cacheFiles;
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // Access is granted before the result comes back, so handling the result rescans and
        // replaces cacheFiles.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(before != app.cacheFiles);
    }

    @Test
    public void remoteConfigVersionAboveInstalledOffersTheUpdate() {
        try {
            // The remote configuration arrives through this JVM-wide system property, and the
            // finally block clears it so later tests never see it.
            System.setProperty("androidsdk.extraData", "{\"version\":1}");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(ShadowDialog.getLatestDialog()); // not above versionCode 1

            System.setProperty("androidsdk.extraData", "{\"version\":5}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(Ids.ivy_module_ivyui_new_version_update).performClick();
            // The store opens once, at this app's page, and the dialog closes.
            int views = 0;
            // Drains every started activity, since the update click may start others; exactly one
            // of them must be a view intent for this app's store page.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    views++;
                    assertTrue(started.getDataString().endsWith("details?id=" + main.getPackageName()));
                }
            }
            assertEquals(1, views);
            assertFalse(dialog.isShowing());
        } finally {
            System.clearProperty("androidsdk.extraData");
        }
    }

    @Test
    public void drawerLockedUntilTheScanEnds() {
        // The scan is marked unfinished before the activity is built, so the activity starts with
        // the drawer locked.
        app.scanFinished = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.drawer_layout.getDrawerLockMode(Gravity.START));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.drawer_layout.getDrawerLockMode(Gravity.START));
        // Two seconds of idling change nothing while the flag is false. Once it is set, one more
        // second must let the activity unlock the drawer and set the normal button text, with no
        // other trigger.
        app.scanFinished = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.drawer_layout.getDrawerLockMode(Gravity.START));
        assertEquals(activity.getString(R.string.clear_zhengchang), main.bt_speed.getText().toString());
    }
}
