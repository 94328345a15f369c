/*
 * Only one field is set, by whichever constructor was used. batteryView is checked first, so a
 * receiver built for a DuckView falls through to updateTime.
 */
package lib.charge.saver.battery.core.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvomex.module.charge.saver.view.BatteryView;
import com.norvomex.module.charge.saver.view.DuckView;

/** Refreshes the clock of the charge view it was made for on every minute tick. */
public class TimeTickReceiver extends BroadcastReceiver {

    public BatteryView batteryView;
    public DuckView duckView;

    public TimeTickReceiver(BatteryView view) {
        batteryView = view;
    }

    public TimeTickReceiver(DuckView view) {
        duckView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (batteryView != null) {
            batteryView.updateClock();
        } else {
            duckView.updateTime();
        }
    }
}
