/*
 * Tests notification blocking end to end under Robolectric. A package goes into CleanDBHelper's
 * Notification table, NotificationMonitorService receives posted notifications, and
 * NotifiActivity's list and empty text follow what the service catches. One test taps a caught
 * item, and the other uses the clean-all button.
 */
package com.dornelor.cleaner.notifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.util.PrefsCache;

import com.dornelor.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifiActivityTest {
    Context context;

    @Before
    public void setUp() {
        // PrefsCache and IconAdapterRegistry hold static state; clearing both makes each test
        // start from this application rather than whatever another test left.
        context = RuntimeEnvironment.getApplication();
        PrefsCache.prefs = null;
        IconAdapterRegistry.instance = null;
    }

    /**
     * Builds a posted notification for pkg with the given title and content intent: id 1, no tag,
     * uid and pid 0, for the current user, posted now.
     */
    StatusBarNotification posted(String pkg, String title, PendingIntent intent) {
        Notification notification = new Notification.Builder(context, "c")
                .setContentTitle(title).setContentText("text").setContentIntent(intent).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void blockedAppsNotificationIsCaughtListedAndOpened() {
        CleanDBHelper.getInstance(context).addPackage(CleanDBHelper.TableType.Notification, "com.blocked.app");
        NotifiActivity activity = Robolectric.buildActivity(NotifiActivity.class).setup().get();
        // No notification has been caught yet, so the empty text is showing.
        assertEquals(View.VISIBLE, activity.whiteEmptyText.getVisibility());
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);

        Intent open = new Intent(context, NotifiInfoActivity.class);
        // Notifications are delivered by calling onNotificationPosted directly, and the adapter
        // updates without idling the looper, as the next assertions show.
        service.onNotificationPosted(posted("com.blocked.app", "caught", PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE)));
        // This app is not in the table, so its notification passes and is not listed.
        service.onNotificationPosted(posted("com.other.app", "let through", null));

        assertEquals(1, activity.adapter.getCount());
        assertEquals("caught", activity.adapter.getItem(0).title);
        assertEquals("com.blocked.app", activity.adapter.getItem(0).packageName);
        assertEquals(View.GONE, activity.whiteEmptyText.getVisibility());

        // A tap opens what the notification would have opened and takes it off the list.
        activity.listView.performItemClick(null, 0, 0);
        // performItemClick at position 0 reaches the list's item listener without a row view. The
        // intent started must be the one wrapped in the caught notification's PendingIntent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NotifiInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, activity.adapter.getCount());
    }

    @Test
    public void cleanAllEmptiesTheList() {
        CleanDBHelper.getInstance(context).addPackage(CleanDBHelper.TableType.Notification, "com.blocked.app");
        NotifiActivity activity = Robolectric.buildActivity(NotifiActivity.class).setup().get();
        NotificationMonitorService service = Robolectric.setupService(NotificationMonitorService.class);
        service.onNotificationPosted(posted("com.blocked.app", "one", null));
        service.onNotificationPosted(posted("com.blocked.app", "two", null));
        // Two notifications from the same blocked package are kept as two rows.
        assertEquals(2, activity.adapter.getCount());

        activity.findViewById(R.id.notifi_button_clean).performClick();

        // Clean-all empties the list, brings back the empty text and hides the button layout.
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.whiteEmptyText.getVisibility());
        assertEquals(View.GONE, activity.cleanButtonLayout.getVisibility());
    }
}
