/*
 * Hides duckSwitchLayout whatever its current state. BeerProgressView hands it on through
 * setOnDuckClickListener.
 */
package lib.battery.charge.saver.core.widget;

import android.view.View;

import com.norvomex.module.charge.saver.view.DuckView;

/** A tap on the duck's glass closes the open menu. */
public class DuckClickListener implements View.OnClickListener {

    public final DuckView view;

    public DuckClickListener(DuckView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.duckSwitchLayout.setVisibility(View.GONE);
    }
}
