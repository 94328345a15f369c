/*
 * Runs the NotifactionShow service with the "notification" action and reads the ongoing
 * notification it posts under id 154, whose custom view shows used memory as a percent. The figure
 * comes from the memory info set on the ActivityManager shadow, and a timer on the main looper
 * posts a new figure. Adding an icon to IconAdapterRegistry makes the service post a second
 * notification under id 103. With the setting off, destroying the service cancels both.
 */
package com.dornelor.cleaner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.common.IconItem;
import app.system.util.SettingsStore;

import com.dornelor.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotifactionShowTest {

    static String memoryText(Notification notification) {
        Context context = RuntimeEnvironment.getApplication();
        // RemoteViews.apply inflates the notification's layout into a real view under a throwaway
        // parent, so the tv_memory text can be read.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(R.id.tv_memory)).getText().toString();
    }

    @Test
    public void postsTheMemoryFigureAndRefreshesIt() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 4000 MiB total with 1000 MiB free gives (4000 - 1000) / 4000 = 75% used.
        info.totalMem = 4000L * 1024 * 1024;
        info.availMem = 1000L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);

        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        ServiceController<NotifactionShow> controller = Robolectric.buildService(NotifactionShow.class,
                new Intent(context, NotifactionShow.class).setAction("notification")).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(154);
        assertNotNull(posted);
        assertEquals("75%", memoryText(posted));
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The timer refreshes the figure every 30 s.
        info.availMem = 3000L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);
        // With 3000 MiB free, used memory falls to (4000 - 3000) / 4000 = 25%, and 31 s of idling
        // covers one 30 s refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("25%", memoryText(shadowOf(nm).getNotification(154)));

        // A caught notification's app shows in the bar; switched off, the tools take both notices away.
        IconAdapterRegistry.getInstance(context).add(new IconItem(context.getPackageManager().getDefaultActivityIcon()));
        assertNotNull(shadowOf(nm).getNotification(103));
        SettingsStore.setNotifiEnabled(context, false);
        controller.destroy();
        assertNull(shadowOf(nm).getNotification(103));
        assertNull(shadowOf(nm).getNotification(154));
        // The registry is a singleton, so clearing it keeps the added icon from leaking into other
        // tests.
        IconAdapterRegistry.instance = null;
    }
}
