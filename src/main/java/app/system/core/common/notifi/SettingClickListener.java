/*
 * Click handler for NotifiSettingActivity's title bar and master switch. The switch state lives in
 * PrefsCache under KEY_NOTIFI and is read on each tap.
 */
package app.system.core.common.notifi;

import android.view.View;

import app.system.util.PrefsCache;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.notifi.NotifiSettingActivity;

/**
 * The title bar goes back; the setting button switches the whole notification cleaner
 * (KEY_NOTIFI) on or off.
 */
public class SettingClickListener implements View.OnClickListener {
    public final NotifiSettingActivity activity;

    public SettingClickListener(NotifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_ll) {
            activity.onBackPressed();
        } else if (id == R.id.iv_setting) {
            // The stored value, which is true when never set, is inverted, so a first tap stores
            // false.
            boolean on = !PrefsCache.getValue(activity, "KEY_NOTIFI", true);
            PrefsCache.putValue(activity, "KEY_NOTIFI", Boolean.valueOf(on));
            activity.settingButton.setImageResource(on ? R.drawable.check_p : R.drawable.check_n);
            // The per-app panel is visible only while the master switch is off.
            activity.settingPanel.setVisibility(on ? View.GONE : View.VISIBLE);
        }
    }
}
