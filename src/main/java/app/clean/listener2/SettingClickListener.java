/*
 * Logs an analytics event for the settings icon, then opens SettingActivity through MainActivity's
 * openActivityForResult.
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;
import com.dornelor.cleaner.ui.SettingActivity;

/** Settings icon click — opens the settings activity. */
public class SettingClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AndroidSdk.track("主界面", "标题栏", "设置点击次数", 1);
        // Request code 1 identifies this launch when its result comes back to MainActivity.
        activity.openActivityForResult(SettingActivity.class, 1);
    }
}
