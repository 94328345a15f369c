/*
 * Tests the notification-settings screen under Robolectric. Each test first waits for the
 * application's own app scan to end, then replaces the installed-app list with two fake packages,
 * so the activity always lists exactly com.one.app and com.two.app. One test switches an app on,
 * destroys the activity and builds a new one to see the choice read back. The other stores a
 * switch in CleanDBHelper, opens the setting panel and posts a notification to
 * NotificationMonitorService, expecting nothing to reach IconAdapterRegistry. The static
 * singletons PrefsCache.prefs and IconAdapterRegistry.instance are cleared so each test starts
 * with new ones.
 */
package com.dornelor.cleaner.notifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;

import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.util.PrefsCache;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NotifiSettingActivityTest {
    CleanApplication app;

    @Before
    public void setUp() throws Exception {
        app = (CleanApplication) RuntimeEnvironment.getApplication();
        // Both singletons are nulled before the activity is built, so it cannot pick up instances
        // an earlier test left in the static fields.
        PrefsCache.prefs = null;
        IconAdapterRegistry.instance = null;
        // The app list comes from the application's scan: let it end, then give it two apps.
        for (int i = 0; i < 500 && !app.isScanFinished(); i++) {
            // The scan may post work to the main looper, so the looper is idled every round; after
            // 500 rounds of 20 ms (about 10 s) the loop gives up and the assert below fails.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // giveApps runs only after the scan is done, so its two apps are the list the activity
        // reads.
        assertTrue(app.isScanFinished());
        giveApps();
    }

    @After
    public void tearDown() {
        // KEY_NOTIFI is kept in PrefsCache's static preferences: leave none behind for other tests.
        PrefsCache.prefs = null;
    }

    /** What the application's scan would hand over for two installed apps. */
    void giveApps() {
        // The packages are added in this order, so com.one.app is item 0 and com.two.app item 1
        // before any switch.
        ArrayList<FileInfo> apps = new ArrayList<>();
        for (String pkg : new String[]{"com.one.app", "com.two.app"})
            apps.add(new FileInfo(null, null, pkg, pkg, false, 0));
        // appSwitchPersistsAcrossARestart calls this again between the two activities, so the
        // second one gets the same two apps.
        CleanApplication.setInstalledApps(app, apps);
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the check ImageView's drawable was
     * created from, so tests can compare it with R.drawable.check_n or check_p.
     */
    static int checkIcon(View row) {
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.notifi_setting_check)).getDrawable())
                .getCreatedFromResId();
    }

    static View row(NotifiSettingActivity activity, int position) {
        ListView list = activity.listView;
        // A new row is built straight from the adapter with no convertView, so it shows the
        // adapter's current state without a layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void appSwitchPersistsAcrossARestart() {
        ActivityController<NotifiSettingActivity> first = Robolectric.buildActivity(NotifiSettingActivity.class).setup();
        assertEquals(2, first.get().adapter.getCount());
        // Both apps start off, shown with check_n; row 1 is com.two.app.
        assertEquals(R.drawable.check_n, checkIcon(row(first.get(), 1)));

        // The first activity is destroyed right after this click, so the switch can only reach the
        // second activity through stored state.
        row(first.get(), 1).findViewById(R.id.notifi_setting_check).performClick();
        first.pause().stop().destroy();
        giveApps();

        NotifiSettingActivity second = Robolectric.buildActivity(NotifiSettingActivity.class).setup().get();
        // The app switched on stays on (read back from the database), after the ones that are off.
        assertEquals("com.one.app", second.adapter.getItem(0).packageName);
        // The order is the same as before the switch, so the check icons, not the order, prove
        // that com.two.app was kept on.
        assertEquals(R.drawable.check_n, checkIcon(row(second, 0)));
        assertEquals("com.two.app", second.adapter.getItem(1).packageName);
        assertEquals(R.drawable.check_p, checkIcon(row(second, 1)));
    }

    @Test
    public void settingButtonTurnsTheCleanerOff() {
        // The switch is stored before the activity is built, so it is already in place when the
        // screen loads.
        CleanDBHelper.getInstance(app).addPackage(CleanDBHelper.TableType.Notification, "com.one.app");
        NotifiSettingActivity activity = Robolectric.buildActivity(NotifiSettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.settingPanel.getVisibility());

        activity.settingButton.performClick();

        assertEquals(View.VISIBLE, activity.settingPanel.getVisibility());
        Notification notification = new Notification.Builder(app, "c").setContentTitle("t").build();
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        // Public StatusBarNotification constructor: package, op package, id 1, null tag, uid 0,
        // initial pid 0, the notification, the user, no override group key and the post time.
        service.onNotificationPosted(new StatusBarNotification("com.one.app", "com.one.app", 1, null, 0, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // With the cleaner turned off, the notification from the stored app is expected to leave
        // the registry's item list empty.
        assertEquals(0, IconAdapterRegistry.getInstance(app).getItems().size());
    }
}
