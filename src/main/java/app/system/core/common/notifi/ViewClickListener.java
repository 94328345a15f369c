/*
 * Click handler for NotifiActivity's title bar and clean button: it goes back, opens the per-app
 * settings screen with request code 1, or empties IconAdapterRegistry.
 */
package app.system.core.common.notifi;

import android.view.View;

import app.cleaner.feature.main.common.IconAdapterRegistry;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.notifi.NotifiActivity;
import com.dornelor.cleaner.notifi.NotifiSettingActivity;

public class ViewClickListener implements View.OnClickListener {
    public final NotifiActivity activity;

    public ViewClickListener(NotifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_ll) {
            activity.onBackPressed();
        } else if (id == R.id.iv_setting) {
            // The settings page answers with result 1 on back.
            activity.launchForResult(NotifiSettingActivity.class, 1);
        } else if (id == R.id.notifi_button_clean) {
            // Drops every caught notification at once, where ItemClickListener removes only one.
            IconAdapterRegistry.getInstance(activity).clear();
        }
    }
}
