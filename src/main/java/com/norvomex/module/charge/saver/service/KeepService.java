/*
 * Builds a minimal-priority notification by calling Notification.Builder through reflection, and
 * uses it to put a service in the foreground. onCreate puts this service in the foreground and at
 * once calls stopSelf, so onDestroy follows and drops the foreground state and its notification.
 * Both static helpers work for any Service. startForegroundNotification takes its notification
 * from createNotification and skips startForeground when that returns null.
 */
package com.norvomex.module.charge.saver.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class KeepService extends Service {

    /**
     * Returns null if any reflective lookup or call throws, because the catch swallows every
     * exception; callers must check for null.
     */
    public static Notification createNotification(Context context) {
        Notification notification = null;
        try {
            Class<?> builderClass = Class.forName("android.app.Notification$Builder");
            Constructor<?> constructor = builderClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            Object builder = constructor.newInstance(context);
            Method setSmallIcon = builderClass.getDeclaredMethod("setSmallIcon", int.class);
            Method setTicker = builderClass.getDeclaredMethod("setTicker", CharSequence.class);
            Method setAutoCancel = builderClass.getDeclaredMethod("setAutoCancel", boolean.class);
            Method getNotification = builderClass.getDeclaredMethod("getNotification");
            Method setPriority = builderClass.getDeclaredMethod("setPriority", int.class);
            Method setWhen = builderClass.getDeclaredMethod("setWhen", long.class);
            setSmallIcon.invoke(builder, android.R.drawable.star_on);
            setAutoCancel.invoke(builder, true);
            // PRIORITY_MIN asks the system to rank the notification lowest, and setWhen(0) gives
            // it a zero timestamp.
            setPriority.invoke(builder, Notification.PRIORITY_MIN);
            setWhen.invoke(builder, 0);
            notification = (Notification) getNotification.invoke(builder);
            // Assigning instead of OR-ing replaces whatever flags the builder set with
            // FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;

        } catch (Exception e) {
            // builder not available via reflection: no notification
        }
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification(this);
        // Stopping right after entering the foreground means the service does not stay running;
        // onDestroy then undoes the foreground state.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
    }

    public static void startForegroundNotification(Service service) {
        if (service == null) {
            return;
        }
        try {
            Notification notification = createNotification(service.getApplicationContext());
            if (notification != null) {
                // The notification id given to startForeground must be non-zero; 1220 is the id
                // used here.
                service.startForeground(1220, notification);
            }
        } catch (Exception e) {
            // failing to enter the foreground is ignored
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
