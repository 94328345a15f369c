/*
 * Given to the ad client as its load listener. On success it adds the delivered view to the
 * container returned by getAdContainer, and skips it when that returns null. A failed load leaves
 * the dialog without an ad.
 */
package core.common.feature.boost;

import android.view.View;

import com.android.client.ClientNativeAd;
import com.dornelor.cleaner.HuojianActivity;

/**
 * Puts a loaded native ad into the result dialog's ad container.
 */
public class NativeAdCallback implements ClientNativeAd.NativeAdLoadListener {

    public final HuojianActivity activity;

    public NativeAdCallback(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoadSuccess(View adView) {
        if (HuojianActivity.getAdContainer(activity) != null) {
            HuojianActivity.getAdContainer(activity).addView(adView);
        }
    }

    @Override
    public void onNativeAdLoadFails() {
    }
}
