/*
 * Closes the whitelist screen by finishing its activity. Nothing is saved or reset before leaving.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.IgnoreActivity;

/**
 * Back button of the whitelist screen.
 */
public class IgnoreBackClickListener implements View.OnClickListener {
    public final IgnoreActivity activity;

    public IgnoreBackClickListener(IgnoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
