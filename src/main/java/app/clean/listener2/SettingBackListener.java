/*
 * Back-tap listener for SettingActivity; it calls onBackPressed rather than finish, so any back
 * handling the activity overrides also runs.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.SettingActivity;

public class SettingBackListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SettingBackListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        settingActivity.onBackPressed();
    }
}
