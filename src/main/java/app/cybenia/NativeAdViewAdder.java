/*
 * Listener for native ad loading: a loaded ad view is appended to the activity's ad container.
 */
package app.cybenia;

import android.view.View;

import com.android.client.ClientNativeAd;
import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 原生广告加载完成的回调，把广告视图加进广告容器。
 */
public class NativeAdViewAdder implements ClientNativeAd.NativeAdLoadListener {

    public final FloatActivity activity;

    public NativeAdViewAdder(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoadSuccess(View adView) {
        // If ll_ad is null, the ad is dropped. Failures are ignored, so the container is left as
        // it was.
        if (activity.ll_ad != null) {
            activity.ll_ad.addView(adView);
        }
    }

    @Override
    public void onNativeAdLoadFails() {
    }

}
