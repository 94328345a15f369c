/*
 * Runs as the system's notification listener: for each posted notification it checks the switch
 * and the chosen packages, removes the notification from the bar, and passes its icon, title,
 * text, post time and tap intent to IconAdapterRegistry. The chosen packages are read from
 * CleanDBHelper's Notification table on every post, so a change counts from the next notification
 * on.
 */
package com.dornelor.cleaner.notifi;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.system.common.IconItem;
import app.system.util.PrefsCache;
import app.cleaner.feature.main.common.IconAdapterRegistry;

/**
 * While the notification cleaner is on (KEY_NOTIFI, on when unset), takes the notifications of
 * the apps chosen in NotifiSettingActivity out of the bar and keeps them in IconAdapterRegistry.
 */
public class NotificationMonitorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Non-clearable notifications, such as ongoing ones, are always left alone; the database
        // is read only when the first two checks pass.
        if (!sbn.isClearable() || !PrefsCache.getValue(this, "KEY_NOTIFI", true)
                || !CleanDBHelper.getInstance(this).getPackageNames(CleanDBHelper.TableType.Notification)
                .contains(sbn.getPackageName()))
            return;
        cancelNotification(sbn.getKey());
        Notification notification = sbn.getNotification();
        Drawable icon;
        try {
            icon = getPackageManager().getApplicationIcon(sbn.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            // An app that is no longer installed gets the system's default icon.
            icon = getPackageManager().getDefaultActivityIcon();
        }
        IconItem item = new IconItem(icon);
        item.packageName = sbn.getPackageName();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // Title or text can be missing from the extras; the item then keeps null for it.
        item.title = title == null ? null : title.toString();
        item.text = text == null ? null : text.toString();
        item.time = sbn.getPostTime();
        item.intent = notification.contentIntent;
        IconAdapterRegistry.getInstance(this).add(item);
    }
}
