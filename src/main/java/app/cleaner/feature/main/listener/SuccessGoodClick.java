/*
 * Good rating on SuccessActivity: tracks it, stores the rating-prompted flag, hides ad_native_1,
 * and opens the app's store page through MarketLauncher.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import app.system.util.MarketLauncher;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity;

/** Good rating: the card goes for good and the app's store page opens. */
public class SuccessGoodClick implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessGoodClick(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity.getTrackName(activity), "好评", "", 1);
        SettingsStore.setRatingPrompted(activity, true);
        activity.ad_native_1.setVisibility(View.GONE);
        // Opening the store comes last, after the card is gone and the flag is saved. The page is
        // chosen by this app's package name.
        MarketLauncher.launchUrl(activity, activity.getPackageName());
    }
}
