/*
 * Forwards every received intent to the service given at construction. The previous-charging state
 * and the decision to open the screen stay in BatteryService.
 */
package com.norvomex.module.charge.saver.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the BatteryService that registered it. */
public class ChargeStateReceiver extends BroadcastReceiver {

    public final BatteryService service;

    public ChargeStateReceiver(BatteryService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.onBatteryChanged(intent);
    }
}
