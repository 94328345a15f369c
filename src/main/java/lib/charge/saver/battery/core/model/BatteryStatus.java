/*
 * Reads level, status and plugged once from the broadcast's extras. Every derived time is then
 * worked out from those three fields alone.
 */
package lib.charge.saver.battery.core.model;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The battery as one ACTION_BATTERY_CHANGED broadcast tells it, and the times derived from it.
 * BatteryView and DuckView both read it.
 */
public class BatteryStatus {

    /** Minutes of standby one percent of charge lasts: a full battery gives 3000 (50 h). */
    public static final int STANDBY_MINUTES_PER_PERCENT = 30;
    /** Minutes of mixed use one percent of charge lasts: a full battery gives 600 (10 h). */
    public static final int USE_MINUTES_PER_PERCENT = 6;

    public int level;
    public int status;
    public int plugged;

    public BatteryStatus(Intent intent) {
        // Defaults to 100, and a scale of zero or less also falls back to 100, so the division
        // below never divides by zero.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Levels are reported against EXTRA_SCALE, so 20 of 50 is 40 %.
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Zero means running on battery; any other value names a power source.
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    public int getLevel() {
        return level;
    }

    /** Plugged in and not yet full. */
    public boolean isCharging() {
        // Full on the charger counts as not charging, so the remaining time switches to use time.
        // BatteryService also sees this as the end of a charge.
        return plugged != 0 && status != BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Minutes of standby the charge left lasts; talk, internet and game times are shares of it. */
    public int getCapacity() {
        return level * STANDBY_MINUTES_PER_PERCENT;
    }

    /**
     * Minutes until full while charging (a mains charger fills 1 % in 1.2 min, wireless in 1.8,
     * USB in 2.4), else minutes of use left.
     */
    public int getRemainingTime() {
        if (!isCharging()) {
            // Example: 50 % gives 300 minutes, shown as 5 hours 0 minutes.
            return level * USE_MINUTES_PER_PERCENT;
        }
        // Any plugged value other than AC or wireless, such as USB, takes the slowest rate.
        float perPercent = plugged == BatteryManager.BATTERY_PLUGGED_AC ? 1.2f
                : plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS ? 1.8f : 2.4f;
        // Example: USB at 75 % gives 25 × 2.4 = 60 minutes.
        return Math.round((100 - level) * perPercent);
    }

    public int getHours(int minutes) {
        // Integer division paired with getMinutes: 135 minutes gives 2 here and 15 there.
        return minutes / 60;
    }

    public int getMinutes(int minutes) {
        return minutes % 60;
    }
}
