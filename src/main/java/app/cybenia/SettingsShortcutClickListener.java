/*
 * Routes the panel's shortcut buttons by view id. Location and, from Lollipop on, mobile data open
 * system settings screens. Sound and Wi-Fi are toggled through DeviceToggles, display is toggled
 * by the activity, and each matching status view is refreshed. Any other id does nothing.
 */
package app.cybenia;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.system.util.DeviceToggles;
import app.system.util.SystemStates;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 快捷按钮点击：按 id 分发（定位/流量/声音/WiFi/显示）。
 */
public class SettingsShortcutClickListener implements View.OnClickListener {

    public final FloatActivity activity;

    public SettingsShortcutClickListener(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gps: {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Request code 0 is passed, and this listener does not handle the result.
                this.activity.startActivityForResult(intent, 0);
                return;
            }
            case R.id.ll_liuliang: {
                // From Lollipop on, the data usage screen is opened by its component name. Any
                // failure, such as that activity not existing, is swallowed with no feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                        this.activity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // Below Lollipop, the view is refreshed first, and then mobile data is set to
                    // the opposite of the state SystemStates reports.
                    FloatActivity.updateDataView(this.activity);
                    DeviceToggles.setMobileData(this.activity, !SystemStates.isMobileDataEnabled(this.activity, null));
                    return;
                }
            }
            case R.id.ll_shengyin: {
                // The ringer mode is toggled first, so updateSoundView shows the new mode.
                DeviceToggles.toggleRingerMode(this.activity);
                FloatActivity.updateSoundView(this.activity);
                return;
            }
            case R.id.ll_wifi: {
                // Unlike the sound button, the Wi-Fi view is refreshed before toggleWifi runs.
                FloatActivity.updateWifiView(this.activity);
                DeviceToggles.toggleWifi(this.activity);
                return;
            }
            case R.id.ll_xianshi: {
                // toggleDisplay is given the activity itself as its argument, then the display
                // view is refreshed.
                this.activity.toggleDisplay(this.activity);
                FloatActivity.updateDisplayView(this.activity);
                return;
            }
            default:
                return;
        }
    }
}
