/*
 * Whenever the system UI visibility changes, hands the activity's current window back to its
 * applySystemUiFlags and ignores the new visibility value.
 */
package app.base.ui;

import android.view.View;

import com.dornelor.cleaner.base.BaseActivity;

public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final BaseActivity activity;

    public UiVisibilityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.applySystemUiFlags(
                activity.getWindow());
    }
}
