/*
 * Gives a service foreground status under id 1220 with a minimum-priority notification built by
 * reflection on Notification.Builder. startForegroundService builds that notification and calls
 * startForeground, and any exception leaves the service as it was. qiantai itself does this in
 * onCreate and then calls stopSelf at once. Its onDestroy then calls stopForeground(true), which
 * removes its notification.
 */
package com.dornelor.cleaner.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 创建时以一个低优先级的notification进入前台, 然后立即停止自身的service.
 */
public class qiantai extends Service {

    /**
     * 启动前台服务.
     */
    public static void startForegroundService(Service service) {
        // A null service is a no-op.
        if (service == null) {
            return;
        }
        try {
            Notification notification = buildForegroundNotification(service.getApplicationContext());
            if (notification != null) {
                // The same id 1220 that NotifactionShow passes through this method.
                service.startForeground(1220, notification);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 创建notification, 如果返回null, 表示notification创建失败.
     */
    public static Notification buildForegroundNotification(Context targetContext) {
        try {
            // Every step goes through reflection. getDeclaredMethod finds only methods declared on
            // Builder itself, and any lookup or invoke failure lands in the catch so null is
            // returned.
            Class<?> builderClazz = Class.forName("android.app.Notification$Builder");
            Constructor<?> constructor = builderClazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            Object builder = constructor.newInstance(targetContext);

            Method setSmallIcon = builderClazz.getDeclaredMethod("setSmallIcon", int.class);
            Method setTicker = builderClazz.getDeclaredMethod("setTicker", CharSequence.class);
            Method setAutoCancel = builderClazz.getDeclaredMethod("setAutoCancel", boolean.class);
            Method getNotification = builderClazz.getDeclaredMethod("getNotification");

            Method setPriority = builderClazz.getDeclaredMethod("setPriority", int.class);
            Method setWhen = builderClazz.getDeclaredMethod("setWhen", long.class);

            setSmallIcon.invoke(builder, android.R.drawable.star_on);
            setAutoCancel.invoke(builder, true);
            setPriority.invoke(builder, Notification.PRIORITY_MIN);
            // A when of 0 rather than the current time.
            setWhen.invoke(builder, 0);

            Notification notification = (Notification) getNotification.invoke(builder);
            // Replaces all flags with FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            return notification;
        } catch (Exception e) {

        }
        // Reached only after an exception in the block above.
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundService(this);
        // Stops right after entering the foreground, which leads to onDestroy below.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true also removes the notification posted under id 1220.
        stopForeground(true);
    }

}
