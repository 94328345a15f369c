/*
 * Passes battery-change broadcasts to the ChargeActivity it was built with, which does all the
 * work in handleIntent.
 */
package app.charge.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvomex.module.charge.saver.ChargeActivity;

public class BatteryChangeReceiver extends BroadcastReceiver {
    public final ChargeActivity activity;

    public BatteryChangeReceiver(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals returns false for a null action, so other intents and intents with no
        // action are ignored.
        if (TextUtils.equals(Intent.ACTION_BATTERY_CHANGED, action)) {
            activity.handleIntent(intent);
        }
    }
}
