/*
 * Bad rating on SuccessActivity: tracks the event, stores the rating-prompted flag through
 * SettingsStore, and hides ad_native_1, the card's view.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity;

/** Bad rating: the card is dismissed and not offered again. */
public class SuccessBadClick implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessBadClick(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity.getTrackName(activity), "差评", "", 1);
        // Setting the flag is the difference from the close icon, which only hides the view.
        SettingsStore.setRatingPrompted(activity, true);
        activity.ad_native_1.setVisibility(View.GONE);
    }
}
