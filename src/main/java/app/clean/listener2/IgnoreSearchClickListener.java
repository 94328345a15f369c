/*
 * Calls the same toggleSearchBarOf as the close button. The activity's search-mode state decides
 * which way the bars turn.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.IgnoreActivity;

/**
 * Search icon of the whitelist screen: turns the title bar over to the search bar.
 */
public class IgnoreSearchClickListener implements View.OnClickListener {
    public final IgnoreActivity activity;

    public IgnoreSearchClickListener(IgnoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IgnoreActivity.toggleSearchBarOf(activity);
    }
}
