/*
 * Toggles switchLayout: any state other than VISIBLE, INVISIBLE included, opens it.
 * SwitchClickListener hides it again after a choice.
 */
package lib.charge.saver.battery.core.listener;

import android.view.View;

import com.norvomex.module.charge.saver.view.BatteryView;

/** The "more" button opens and closes the menu that holds the charge saver switch. */
public class MoreClickListener implements View.OnClickListener {

    public final BatteryView view;

    public MoreClickListener(BatteryView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.switchLayout.setVisibility(view.switchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
