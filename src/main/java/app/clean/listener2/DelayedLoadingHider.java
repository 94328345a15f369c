/*
 * Hides MainActivity's loading overlay; FullAdShower posts it 1 s after showing the full ad.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

public class DelayedLoadingHider implements Runnable {
    public final FullAdShower owner;

    public DelayedLoadingHider(FullAdShower fullAdShower) {
        this.owner = fullAdShower;
    }
    public void run()
    {
        // The animator and the overlay may each be null, so both are checked. Clearing listeners
        // first keeps cancel from triggering their callbacks.
        if (MainActivity.getLoadingAnimator(owner.activity) != null) {
            MainActivity.getLoadingAnimator(owner.activity).removeAllListeners();
            MainActivity.getLoadingAnimator(owner.activity).cancel();
        }
        if (owner.activity.load_loading != null) {
            owner.activity.load_loading.setVisibility(View.GONE);
        }
    }
}
