/*
 * SDK full-ad callback made for each gift load. Building it resets the activity's giftAdAnswered
 * flag, and either outcome sets it again.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;

/**
 * Told when the gift full ad has loaded (it is shown at once) or failed; either way LoadingPoller
 * may then end the loading overlay and drop the pending FullAdShower.
 */
public class GiftAdListener implements AndroidSdk.FullAdListener {
    public final MainClickListener owner;

    public GiftAdListener(MainClickListener owner) {
        this.owner = owner;
        // A new load: LoadingPoller waits for this one's answer.
        owner.activity.giftAdAnswered = false;
    }

    @Override
    public void onFullAdLoadSuccess() {
        AndroidSdk.showFullAd(MainActivity.getGiftPlacement(owner.activity));
        // The flag is set only after showFullAd has been called, so the overlay ends once the show
        // was requested.
        owner.activity.giftAdAnswered = true;
    }

    @Override
    public void onFullAdLoadFails() {
        owner.activity.giftAdAnswered = true;
    }
}
