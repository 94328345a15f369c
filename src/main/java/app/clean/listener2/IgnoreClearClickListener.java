/*
 * Shares toggleSearchBarOf with the search icon. The activity's search-mode flag, not which button
 * was tapped, decides the direction of the flip.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.IgnoreActivity;

/**
 * Close button of the whitelist screen's search bar: turns it back to the title bar.
 */
public class IgnoreClearClickListener implements View.OnClickListener {
    public final IgnoreActivity activity;

    public IgnoreClearClickListener(IgnoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IgnoreActivity.toggleSearchBarOf(activity);
    }
}
