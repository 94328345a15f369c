/*
 * Stores the checkbox state under _ChargeSaver_, the key BatteryService checks before opening the
 * charge screen, so a cleared box keeps the screen from appearing at the next plug-in. The menu
 * closes either way.
 */
package lib.charge.saver.battery.core.listener;

import android.view.View;

import com.norvomex.module.charge.saver.view.BatteryView;

import app.system.util.PrefsCache;

/** The menu's switch stores whether the charge saver is on (_ChargeSaver_) and closes the menu. */
public class SwitchClickListener implements View.OnClickListener {

    public final BatteryView view;

    public SwitchClickListener(BatteryView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PrefsCache.putValue(view.hostContext, "_ChargeSaver_", view.switchCheckBox.isChecked());
        view.switchLayout.setVisibility(View.GONE);
    }
}
