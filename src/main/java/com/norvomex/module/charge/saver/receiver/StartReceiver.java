/*
 * Starts BatteryService on any broadcast it receives, after logging a debug line; it never looks
 * at the intent's action or extras.
 */
package com.norvomex.module.charge.saver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvomex.module.charge.saver.service.BatteryService;

public class StartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ChargeSaver", "StartReceiver");
        context.startService(new Intent(context, BatteryService.class));
    }
}
