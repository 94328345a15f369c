/*
 * Records a bad rating on SuccessActivity1: it sends a tracking event, sets the rating-prompted
 * flag in SettingsStore, and hides ad_native_1, which holds the rating card.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity1;

/** Bad rating: the card is dismissed and not offered again. */
public class Success1BadClick implements View.OnClickListener {
    public final SuccessActivity1 activity;

    public Success1BadClick(SuccessActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity1.getTrackName(activity), "差评", "", 1);
        // Setting this flag is what sets it apart from the close icon, which only hides the card.
        SettingsStore.setRatingPrompted(activity, true);
        activity.ad_native_1.setVisibility(View.GONE);
    }
}
