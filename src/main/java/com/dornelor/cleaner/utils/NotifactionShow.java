/*
 * Runs as a started, unbound service that keeps an ongoing memory-usage notification (id 154)
 * posted and refreshes it on a 30-second delay after each start command with the "notification"
 * action. onCreate builds the memory notification, which also fetches the NotificationManager and
 * posts id 154, and then builds the persistent one. It then registers the icon listener and hands
 * foreground status to qiantai. Each refresh recolours and reposts id 154. It may also post a
 * reminder under id 101, using the flags "tongzhi_zao", "tongzhi_zhong", "tongzhi_wan" and
 * "tongzhi_file" in SettingsStore to limit how often each kind fires. The static methods take a
 * service and forward to its members or fields.
 */
package com.dornelor.cleaner.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import app.system.common.BaseIconAdapter;
import app.util.DimenUtil;
import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.util.IconNotifier;
import app.system.util.NotificationRefresher;
import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.notifi.NotifiActivity;
import com.dornelor.cleaner.ui.AllFileActivity;
import com.dornelor.cleaner.ui.CleanApplication;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class NotifactionShow extends Service {

    /**
     * Supplies the scan state and junk-category sizes read by updateNotifications.
     */
    public CleanApplication app;
    public Notification memoryNotification;
    public Notification persistentNotification;
    public Notification alertNotification;
    /**
     * Kept after building so updateNotifications can change the percent text and colour and repost
     * the same memoryNotification.
     */
    public RemoteViews memoryViews;
    public RemoteViews persistentViews;
    /**
     * Replaced on every createSpeedUpNotification or createAllFileNotification call, so the set
     * calls on it must follow that call to land in the notification just built.
     */
    public RemoteViews alertViews;
    /**
     * Registered in onCreate and unregistered in onDestroy with this same instance.
     */
    public BaseIconAdapter listener = new IconNotifier(this);
    public Handler handler;
    public NotificationManager notificationManager;

    /**
     * Rebuilds persistentViews and persistentNotification on the given service; nothing here posts
     * the result.
     */
    public static void rebuildPersistentNotification(NotifactionShow show) {
        show.createPersistentNotification();
    }

    public static RemoteViews getPersistentViews(NotifactionShow show) {
        return show.persistentViews;
    }

    public static Notification getPersistentNotification(NotifactionShow show) {
        return show.persistentNotification;
    }

    public static NotificationManager getNotificationManager(NotifactionShow show) {
        return show.notificationManager;
    }

    public static void refreshNotifications(NotifactionShow show) {
        show.updateNotifications();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate() {
        super.onCreate();
        if (handler == null) {
            // Created lazily in onCreate, so it posts to the looper of the thread that runs
            // onCreate.
            handler = new Handler();
        }
        app = (CleanApplication) getApplication();
        // Must run first: it sets notificationManager, which later refreshes and onDestroy rely
        // on.
        createMemoryNotification();
        createPersistentNotification();

        IconAdapterRegistry.getInstance(this).register(listener);
        // Foreground under id 1220; qiantai takes the same id and stops, which clears the blank notice.
        qiantai.startForegroundService(this);
        startService(new Intent(this, qiantai.class));
    }

    @Override
    public void onDestroy() {
        // The memory notification outlives the service unless the setting is off.
        if (!SettingsStore.isNotifiEnabled(this)) {
            notificationManager.cancel(154);
        }
        IconAdapterRegistry.getInstance(this).unregister(listener);
        // Drops any pending refresh so refreshTask does not run against a destroyed service.
        handler.removeCallbacks(refreshTask);
        notificationManager.cancel(103);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action leaves the schedule untouched.
        if (intent != null && "notification".equals(intent.getAction())) {
            scheduleRefresh();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Renders a view to a bitmap through its drawing cache. The width is num icons of 16dp, capped
     * at 8, and the height is 15dp; for example num 3 gives 48dp and num 12 gives 128dp. A null
     * view throws IllegalArgumentException.
     */
    public Bitmap viewToBitmap(View view, int num) {
        if (view == null) {
            throw new IllegalArgumentException("parameter can't be null.");
        }

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, (num > 8 ? 8 : num) * DimenUtil.dpToPx(16), DimenUtil.dpToPx(15));
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Passed to removeCallbacks and postDelayed as the same instance, so any earlier pending post
     * can be found and cancelled.
     */
    public Runnable refreshTask = new NotificationRefresher(this);

    public final void scheduleRefresh() {
        // Removing before posting keeps at most one refresh pending. Starts at 0s and 10s give a
        // single run at 40s.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 30000);  //30s
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void updateNotifications() {
        int memoryPercent = SizeFormatter.getMemoryPercent(this);
        memoryViews.setTextViewText(R.id.tv_memory, memoryPercent + "%");
        // Above 80 counts as high, so exactly 80 gets the other colour. The same threshold gates
        // the memory reminders below.
        if (memoryPercent > 80) {
            memoryViews.setTextColor(R.id.tv_memory, -372920);
        } else {
            memoryViews.setTextColor(R.id.tv_memory, -22229);
        }
        // Posting under the same id 154 replaces the existing memory notification.
        notificationManager.notify(154, memoryNotification);

        long now = System.currentTimeMillis();
        if (SettingsStore.isNotifyToggleOn(this)) {
            // Hours 0 to 5 match none of the three slots, so no memory reminder fires and no flag
            // changes then.
            int hour = Integer.parseInt(SizeFormatter.formatHour(now));
            // at most one memory reminder each in the morning, afternoon and evening
            if (hour >= 6 && hour < 12 && SettingsStore.getBooleanOrTrue(this, "tongzhi_zao")) {
                // Entering a slot re-arms the other two slots' flags. A slot's own flag is cleared
                // only after its alert is posted, so at 80% or below it stays armed and is checked
                // again on the next refresh. For example, at 9:00 with 85% the alert fires and
                // tongzhi_zao becomes false; at 13:00 the afternoon branch sets it back to true.
                SettingsStore.saveBoolean(this, "tongzhi_zhong", true);
                SettingsStore.saveBoolean(this, "tongzhi_wan", true);
                if (memoryPercent > 80) {
                    // Must precede the alertViews calls, since it replaces alertViews and
                    // alertNotification.
                    createSpeedUpNotification();
                    alertViews.setImageViewResource(R.id.iv_title, R.drawable.tongzhi_ram);
                    alertViews.setTextViewText(R.id.tv_shang, getText(R.string.tongzhi_ram_1));
                    alertViews.setTextViewText(R.id.tv_xia, getText(R.string.tongzhi_ram_2));
                    alertViews.setTextColor(R.id.tv_baifen, -372920);
                    alertViews.setTextViewText(R.id.tv_baifen, memoryPercent + "%");
                    // All reminders share id 101, so a new one replaces any reminder still shown.
                    notificationManager.notify(101, alertNotification);
                    SettingsStore.saveBoolean(this, "tongzhi_zao", false);
                }
            } else if (hour >= 12 && hour < 18 && SettingsStore.getBooleanOrTrue(this, "tongzhi_zhong")) {
                SettingsStore.saveBoolean(this, "tongzhi_zao", true);
                SettingsStore.saveBoolean(this, "tongzhi_wan", true);
                if (memoryPercent > 80) {
                    createSpeedUpNotification();
                    alertViews.setImageViewResource(R.id.iv_title, R.drawable.tongzhi_ram);
                    alertViews.setTextViewText(R.id.tv_shang, getText(R.string.tongzhi_ram_1));
                    alertViews.setTextViewText(R.id.tv_xia, getText(R.string.tongzhi_ram_2));
                    alertViews.setTextColor(R.id.tv_baifen, -372920);
                    alertViews.setTextViewText(R.id.tv_baifen, memoryPercent + "%");
                    notificationManager.notify(101, alertNotification);
                    SettingsStore.saveBoolean(this, "tongzhi_zhong", false);
                }
            } else if (hour >= 18 && SettingsStore.getBooleanOrTrue(this, "tongzhi_wan")) {
                SettingsStore.saveBoolean(this, "tongzhi_zao", true);
                SettingsStore.saveBoolean(this, "tongzhi_zhong", true);
                if (memoryPercent > 80) {
                    createSpeedUpNotification();
                    alertViews.setImageViewResource(R.id.iv_title, R.drawable.tongzhi_ram);
                    alertViews.setTextViewText(R.id.tv_shang, getText(R.string.tongzhi_ram_1));
                    alertViews.setTextViewText(R.id.tv_xia, getText(R.string.tongzhi_ram_2));
                    alertViews.setTextColor(R.id.tv_baifen, -372920);
                    alertViews.setTextViewText(R.id.tv_baifen, memoryPercent + "%");
                    notificationManager.notify(101, alertNotification);
                    SettingsStore.saveBoolean(this, "tongzhi_wan", false);
                }
            }
            // junk file reminder, only at 18 o'clock
            if (Integer.parseInt(SizeFormatter.formatDay(now)) % 3 == 0 && hour == 18 && SettingsStore.getBooleanOrTrue(this, "tongzhi_file")) {
                // Sum of all junk categories (temp files count among the logs). A result of 0 means
                // no alert.
                long junkSize = app.getCacheSize() + app.getApkSize()
                        + app.getUnloadSize() + app.getDataSize()
                        + app.getLogSize();
                boolean hasJunk = junkSize > 0L;
                // Requires both a finished scan and a nonzero total.
                if (app.isScanFinished() & hasJunk) {
                    createAllFileNotification();
                    alertViews.setImageViewResource(R.id.iv_title, R.drawable.tongzhi_file);
                    alertViews.setTextViewText(R.id.tv_shang, getText(R.string.tongzhi_file_1));
                    alertViews.setTextViewText(R.id.tv_xia, getText(R.string.tongzhi_file_2));
                    alertViews.setTextColor(R.id.tv_baifen, -22229);
                    // The text here is the formatted total size, where memory reminders show a
                    // percent.
                    alertViews.setTextViewText(R.id.tv_baifen, SizeFormatter.formatSize(junkSize));
                    notificationManager.notify(101, alertNotification);
                    SettingsStore.saveBoolean(this, "tongzhi_file", false);
                }
            } else if (hour != 18) {
                SettingsStore.saveBoolean(this, "tongzhi_file", true);
            }
        }
    }

    /**
     * Builds a fresh sound-and-auto-cancel reminder that opens SpeedUpActivity with
     * "from"="notifi". It does not post the reminder; updateNotifications fills alertViews and
     * posts it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void createSpeedUpNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        alertViews = new RemoteViews(getPackageName(), R.layout.notification_dingshi);

        // The uptime serves as the PendingIntent request code so that intents built at different
        // times differ. FLAG_CANCEL_CURRENT replaces one that has the same code.
        int id = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent(this, SpeedUpActivity.class);
        intent.putExtra("from", "notifi");
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK clears the
        // existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContent(alertViews);
        builder.setContentIntent(pending);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon_loading);
        alertNotification = builder.build();
        alertNotification.defaults = Notification.DEFAULT_SOUND;
        // Plain assignment replaces whatever flags the builder set with FLAG_AUTO_CANCEL alone.
        alertNotification.flags = Notification.FLAG_AUTO_CANCEL;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void createAllFileNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        alertViews = new RemoteViews(getPackageName(), R.layout.notification_dingshi);

        int id = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent(this, AllFileActivity.class);
        intent.putExtra("from", "notifi");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContent(alertViews);
        builder.setContentIntent(pending);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon_loading);
        alertNotification = builder.build();
        alertNotification.defaults = Notification.DEFAULT_SOUND;
        alertNotification.flags = Notification.FLAG_AUTO_CANCEL;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void createPersistentNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        int id = (int) SystemClock.uptimeMillis();
        persistentViews = new RemoteViews(getPackageName(), R.layout.layout_tongzhi_notifi);
        Intent intent = new Intent(this, NotifiActivity.class);
        intent.putExtra("from", "notifi");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pending);

        builder.setContent(persistentViews);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon_loading);

        persistentNotification = builder.build();
        persistentNotification.flags = Notification.FLAG_INSISTENT;
        persistentNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        persistentNotification.flags |= Notification.FLAG_NO_CLEAR;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void createMemoryNotification() {
        Notification.Builder builder = new Notification.Builder(this);

        // Filled with the current percent so the first post shows a value before any refresh.
        memoryViews = new RemoteViews(this.getPackageName(), R.layout.notifaction_view);
        memoryViews.setTextViewText(R.id.tv_memory, SizeFormatter.getMemoryPercent(this) + "%");
        int id = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent(this, SpeedUpActivity.class);
        intent.putExtra("title", getText(R.string.main_list1));
        intent.putExtra("from", "notifi");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("notification");
        // The request code differs per build and FLAG_UPDATE_CURRENT keeps the extras current. The
        // intent carries the "notification" action and the title extra.
        PendingIntent pending = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Only the tv_jiasu view is clickable; no content intent is set for the rest of the
        // notification.
        memoryViews.setOnClickPendingIntent(R.id.tv_jiasu, pending);

        builder.setContent(memoryViews);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.icon_loading);
        memoryNotification = builder.build();
        memoryNotification.flags = Notification.FLAG_INSISTENT;
        memoryNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        memoryNotification.flags |= Notification.FLAG_NO_CLEAR;
        // notificationManager is first assigned here, and every other use of it depends on this
        // call having run.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(154, memoryNotification);
    }

}
