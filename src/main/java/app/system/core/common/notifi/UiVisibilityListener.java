/*
 * Hooks NotifiActivity into system UI visibility changes; the visibility value passed in is
 * ignored, and setSystemUiFlags decides which flags are set.
 */
package app.system.core.common.notifi;

import android.view.View;

import com.dornelor.cleaner.notifi.NotifiActivity;

public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final NotifiActivity activity;

    public UiVisibilityListener(NotifiActivity activity) {
        this.activity = activity;
    }

    /**
     * Reapplies the full-screen flags each time the system changes UI visibility.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.setSystemUiFlags(activity.getWindow());
    }
}
