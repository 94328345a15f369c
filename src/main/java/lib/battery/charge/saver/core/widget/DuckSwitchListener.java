/*
 * Writes the switch's checked state through the view's hostContext, under the key BatteryService
 * checks before opening the charge screen. Unchecking it stops the screen at the next plug-in.
 */
package lib.battery.charge.saver.core.widget;

import android.view.View;

import com.norvomex.module.charge.saver.view.DuckView;

import app.system.util.PrefsCache;

/** The duck menu's switch stores whether the charge saver is on (_ChargeSaver_) and closes the menu. */
public class DuckSwitchListener implements View.OnClickListener {

    public final DuckView view;

    public DuckSwitchListener(DuckView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PrefsCache.putValue(view.hostContext, "_ChargeSaver_", view.duckSwitch.isChecked());
        view.duckSwitchLayout.setVisibility(View.GONE);
    }
}
