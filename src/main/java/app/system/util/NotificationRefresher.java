/*
 * Runnable that refreshes the holder's notifications and then posts itself again on the holder's
 * handler, so it repeats every 30 seconds until the callback is removed from that handler.
 */
package app.system.util;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dornelor.cleaner.utils.NotifactionShow;

public class NotificationRefresher implements Runnable {
    public final NotifactionShow notification;

    public NotificationRefresher(NotifactionShow notification) {
        this.notification = notification;
    }

    // Refreshes the notification and reschedules itself every 30 seconds
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void run() {
        NotifactionShow.refreshNotifications(notification);
        // Rescheduling after the refresh means the 30 s gap is counted from the end of each
        // refresh, not at a fixed rate.
        this.notification.handler.postDelayed(this, 30000L);
    }
}
