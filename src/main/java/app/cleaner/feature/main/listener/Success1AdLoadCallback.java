/*
 * Handles the first native ad request of SuccessActivity1. On success the ad view is stored on the
 * activity and placed in ad_native_2, and its tagged ad_next and ad_icon children are handed to
 * the activity. On failure the container is hidden.
 */
package app.cleaner.feature.main.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clean.listener2.AdNextClickListener;
import app.clean.listener2.SuccessAdLoadListener;

import com.android.client.ClientNativeAd;
import com.dornelor.cleaner.ui.SuccessActivity1;

/**
 * First load of SuccessActivity1's native ad: the ad fills ad_native_2 and its "ad_next" label
 * reloads it; with no ad the area is hidden.
 */
public class Success1AdLoadCallback implements ClientNativeAd.NativeAdLoadListener {
    public final SuccessActivity1 activity;

    public Success1AdLoadCallback(SuccessActivity1 activity) {
        this.activity = activity;
    }

    public void onNativeAdLoadSuccess(View view) {
        SuccessActivity1.setAdView(activity, view);
        // Clearing first keeps a single ad in the container; an earlier ad would otherwise remain
        // beside the new one.
        activity.ad_native_2.removeAllViews();
        activity.ad_native_2.addView(view);
        SuccessActivity1.setAdTextView(activity, (TextView) view.findViewWithTag("ad_next"));
        SuccessActivity1.setAdIcon(activity, (ImageView) view.findViewWithTag("ad_icon"));
        // Later ads come through the SuccessAdLoadListener given to this click handler, not
        // through this callback.
        view.findViewWithTag("ad_next").setOnClickListener(new AdNextClickListener(new SuccessAdLoadListener(activity)));
    }

    public void onNativeAdLoadFails() {
        // GONE rather than INVISIBLE, so the empty ad slot takes no space in the layout.
        activity.ad_native_2.setVisibility(View.GONE);
    }
}
