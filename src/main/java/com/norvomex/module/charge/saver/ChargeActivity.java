/*
 * Builds the charge screen from its layout and puts exactly one view into the container, chosen by
 * the cached charge_saver_type preference. Each view gets an unlock listener built with this
 * activity. A battery receiver, also built with this activity, is registered for the activity's
 * lifetime. handleIntent is the public entry that turns one battery broadcast into view updates.
 * It routes the update by whichever of batteryView and duckView is non-null. The registration in
 * onCreate must stay paired with the unregistration in onDestroy.
 */
package com.norvomex.module.charge.saver;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.charge.listener.BatteryChangeReceiver;
import app.charge.listener.BatteryViewExitListener;
import app.charge.listener.DuckViewExitListener;
import app.charge.listener.LayoutIds;
import app.charge.listener.StringIds;
import app.charge.listener.ViewIds;
import app.system.util.PrefsCache;

import com.norvomex.module.charge.saver.view.BatteryView;
import com.norvomex.module.charge.saver.view.DuckView;

import lib.charge.saver.battery.core.model.BatteryStatus;

/**
 * The charge saver screen, shown over the lock screen while charging: BatteryView, or DuckView
 * when charge_saver_type is "duck". Battery broadcasts update it until a swipe closes it.
 */
public class ChargeActivity extends Activity {

    public BatteryChangeReceiver receiver = new BatteryChangeReceiver(this);
    public BatteryView batteryView;
    public DuckView duckView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SHOW_WHEN_LOCKED lets the window appear above the keyguard and FULLSCREEN hides the
        // status bar; both are added before the content is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_charge);
        ViewGroup container = findViewById(ViewIds.ivy_battery_charge_saver_layout);
        // Any value other than "duck", including the default "hor_bar" used when nothing is
        // stored, gives the BatteryView.
        if ("duck".equals(PrefsCache.getValue(this, "charge_saver_type", "hor_bar"))) {
            // Inflating with attachToRoot false keeps the container's layout params while addView
            // attaches the view exactly once.
            duckView = (DuckView) getLayoutInflater().inflate(LayoutIds.ivy_battery_charge_duck_view, container, false);
            duckView.setUnlockListener(new DuckViewExitListener(this));
            container.addView(duckView);
        } else {
            batteryView = (BatteryView) getLayoutInflater().inflate(LayoutIds.ivy_battery_charge_saver, container, false);
            batteryView.setUnlockListener(new BatteryViewExitListener(this));
            container.addView(batteryView);
        }
        // The battery broadcast is sticky, so the current state comes in at once.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver in onCreate; leaving the receiver registered would keep
        // this destroyed activity referenced.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * batteryView takes the whole status itself, while for DuckView this method also fills the
     * level and time texts. Example: charging on AC at 40 % gives 72 minutes, shown as 1 hour and
     * 12 minutes.
     */
    public void handleIntent(Intent intent) {
        BatteryStatus status = new BatteryStatus(intent);
        if (batteryView != null) {
            batteryView.updateBattery(status);
            return;
        }
        duckView.updateBatteryState(status);
        int minutes = status.getRemainingTime();
        ((TextView) duckView.findViewById(ViewIds.ivy_battery_battery_level)).setText(status.getLevel() + "%");
        ((TextView) duckView.findViewById(ViewIds.ivy_battery_battery_state)).setText(getString(status.isCharging()
                ? StringIds.ivy_battery_charging_on_left : StringIds.ivy_battery_charging_use_left,
                status.getHours(minutes), status.getMinutes(minutes)));
    }
}
