package app.clean.listener2;

import com.dornelor.cleaner.ui.MainActivity;

/**
 * Polls every 500 ms until isGiftAdAnswered holds, then hides the overlay 1 s later and cancels the
 * pending giftAdShower.
 */
public class LoadingPoller implements Runnable {
    public final MainActivity activity;

    public LoadingPoller(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        if (MainActivity.isGiftAdAnswered(this.activity)) {
            MainActivity.getHandler(this.activity).postDelayed(new LoadingHider(this), 1000);
            MainActivity.getHandler(this.activity).removeCallbacks(this.activity.giftAdShower);
            return;
        }
        MainActivity.getHandler(this.activity).postDelayed(this, 500);
    }
}
