/*
 * Wraps the SDK's native ad lookup: the placement is checked for a loaded ad first, and only then
 * is its view peeked, built from the given layout id with the load listener attached.
 */
package lib.charge.saver.battery.core.util;

import android.view.View;

import com.android.client.AndroidSdk;
import com.android.client.ClientNativeAd;

/**
 * The native ad of a placement drawn with a layout, for the charge screens and ADActivity; null
 * while the SDK has none.
 */
public class NativeAdLoader {

    public View loadView(String placement, int layoutId, ClientNativeAd.NativeAdLoadListener listener) {
        if (!AndroidSdk.hasNativeAd(placement)) {
            return null;
        }
        return AndroidSdk.peekNativeAdViewWithLayout(placement, layoutId, listener);
    }
}
