/*
 * Receives the result of a native ad load for SuccessActivity1. Either way the ad text returns and
 * the spinning icon stops. On success, the loaded view's "ad_next" button is wired to
 * AdNextClickListener to start another reload.
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.ClientNativeAd;
import com.dornelor.cleaner.ui.SuccessActivity1;

import app.system.util.LogUtil;

public class SuccessAdLoadListener implements ClientNativeAd.NativeAdLoadListener {
    public final SuccessActivity1 activity;

    public SuccessAdLoadListener(SuccessActivity1 activity) {
        this.activity = activity;
    }

    public void onNativeAdLoadSuccess(View view) {
        LogUtil.debug("inf", "reload success");
        SuccessActivity1.getAdTextView(this.activity).setVisibility(View.VISIBLE);
        SuccessActivity1.getAdIcon(this.activity).setVisibility(View.GONE);
        SuccessActivity1.getAdIcon(this.activity).clearAnimation();
        // findViewWithTag searches only the loaded ad view, so the button must carry the "ad_next"
        // tag in the ad's own layout.
        view.findViewWithTag("ad_next").setOnClickListener(new AdNextClickListener(this));
    }

    public void onNativeAdLoadFails() {
        LogUtil.debug("inf", "reload fails");
        SuccessActivity1.getAdTextView(this.activity).setVisibility(View.VISIBLE);
        SuccessActivity1.getAdIcon(this.activity).setVisibility(View.GONE);
        SuccessActivity1.getAdIcon(this.activity).clearAnimation();
    }
}
