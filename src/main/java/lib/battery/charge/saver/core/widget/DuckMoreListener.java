/*
 * Toggles the menu. VISIBLE becomes GONE, and any other state, GONE or INVISIBLE, becomes VISIBLE.
 */
package lib.battery.charge.saver.core.widget;

import android.view.View;

import com.norvomex.module.charge.saver.view.DuckView;

/** The duck screen's "more" button opens and closes the menu that holds the charge saver switch. */
public class DuckMoreListener implements View.OnClickListener {

    public final DuckView view;

    public DuckMoreListener(DuckView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.duckSwitchLayout.setVisibility(view.duckSwitchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
