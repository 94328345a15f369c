package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.ui.MainActivity;

/**
 * Ends the loading overlay after LoadingPoller sees isGiftAdAnswered. Listeners are removed first so
 * cancel does not fire their end callbacks.
 */
public class LoadingHider implements Runnable {
    public final LoadingPoller owner;

    public LoadingHider(LoadingPoller loadingPoller) {
        this.owner = loadingPoller;
    }

    public void run() {
        if (MainActivity.getLoadingAnimator(this.owner.activity) != null) {
            MainActivity.getLoadingAnimator(this.owner.activity).removeAllListeners();
            MainActivity.getLoadingAnimator(this.owner.activity).cancel();
        }
        if (this.owner.activity.load_loading != null) {
            this.owner.activity.load_loading.setVisibility(View.GONE);
        }
    }
}
