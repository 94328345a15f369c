/*
 * Records a good rating on SuccessActivity1: the event is tracked, the rating-prompted flag is
 * stored, the card is hidden, and then MarketLauncher opens the store page.
 */
package app.cleaner.feature.main.listener;

import android.view.View;

import app.system.util.MarketLauncher;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SuccessActivity1;

/** Good rating: the card goes for good and the app's store page opens. */
public class Success1GoodClick implements View.OnClickListener {
    public final SuccessActivity1 activity;

    public Success1GoodClick(SuccessActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track(SuccessActivity1.getTrackName(activity), "好评", "", 1);
        SettingsStore.setRatingPrompted(activity, true);
        activity.ad_native_1.setVisibility(View.GONE);
        // The card is hidden and the flag stored before the app leaves for the store, so returning
        // shows no card. This app's own package name picks the page.
        MarketLauncher.launchUrl(activity, activity.getPackageName());
    }
}
