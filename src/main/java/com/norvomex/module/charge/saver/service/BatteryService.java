/*
 * Runs as a started service that watches battery broadcasts through ChargeStateReceiver. It opens
 * ChargeActivity only on the change from not charging to charging, and only while _ChargeSaver_ is
 * on. The charging field carries the previous state between broadcasts, so ordinary level updates
 * during a charge open nothing.
 */
package com.norvomex.module.charge.saver.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.system.util.PrefsCache;

import com.norvomex.module.charge.saver.ChargeActivity;

import lib.charge.saver.battery.core.model.BatteryStatus;

/**
 * Watches the battery broadcasts; when charging starts and the charge saver is on (_ChargeSaver_,
 * on unless switched off) it opens ChargeActivity. It runs in the foreground, and KeepService,
 * taking the same notification id and stopping at once, takes that notification away again.
 */
public class BatteryService extends Service {

    /**
     * Starts false, so if the phone is already charging when the service starts, the first sticky
     * broadcast counts as a change and opens the screen.
     */
    public boolean charging = false;
    public BroadcastReceiver batteryReceiver = new ChargeStateReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        KeepService.startForegroundNotification(this);
        startService(new Intent(this, KeepService.class));
        // ACTION_BATTERY_CHANGED is sticky: the current state arrives at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    public void onBatteryChanged(Intent intent) {
        boolean wasCharging = charging;
        charging = new BatteryStatus(intent).isCharging();
        // Example: unplugged, then plugged at 40 % gives wasCharging false and charging true, so
        // the screen opens once; the next broadcast at 41 % does not.
        if (charging && !wasCharging && PrefsCache.getValue(this, "_ChargeSaver_", true)) {
            Intent chargeIntent = new Intent(this, ChargeActivity.class);
            // NEW_TASK is required when an activity is started from a service context rather than
            // from an activity.
            chargeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chargeIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
