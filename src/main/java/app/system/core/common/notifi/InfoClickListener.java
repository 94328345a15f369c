/*
 * Single-purpose click handler that sends the user to the system's notification listener access
 * settings. The screen is started through the activity, so the result comes back to it.
 */
package app.system.core.common.notifi;

import android.content.Intent;
import android.view.View;

import com.dornelor.cleaner.notifi.NotifiInfoActivity;

/**
 * Opens the system's notification access screen; NotifiInfoActivity checks the answer under
 * request code 110.
 */
public class InfoClickListener implements View.OnClickListener {
    public final NotifiInfoActivity activity;

    public InfoClickListener(NotifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 110);
    }
}
