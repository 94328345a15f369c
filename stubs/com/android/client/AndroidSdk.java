/*
 * Stand-in for the ad and analytics SDK, which can't be had here. It has only the members the
 * app calls. No ad is ever ready: hasNativeAd is false, peeks give null, full ads show nothing,
 * and a listener that waits for an ad is told that it failed, so every flow goes on. track logs
 * the event. getExtraData returns the remote config: the text of the Java system property
 * androidsdk.extraData, or "" when it is unset.
 */
package com.android.client;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AndroidSdk {
    public static final String TAG = "AndroidSdk";

    public static class Builder {
    }

    public interface FullAdListener {
        void onFullAdLoadSuccess();

        void onFullAdLoadFails();
    }

    public static void onCreate(Activity activity, Builder builder) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onResumeWithoutTransition(Activity activity) {
    }

    public static void track(String category, String action, String label, int value) {
        Log.i(TAG, "track " + category + " / " + action + " / " + label + " / " + value);
    }

    public static String getExtraData() {
        return System.getProperty("androidsdk.extraData", "");
    }

    public static boolean hasNativeAd(String placement) {
        return false;
    }

    public static View peekNativeAdViewWithLayout(String placement, int layoutId, ClientNativeAd.NativeAdLoadListener listener) {
        return null;
    }

    public static void loadNativeAd(String placement, int layoutId, ClientNativeAd.NativeAdLoadListener listener) {
        if (listener != null) {
            listener.onNativeAdLoadFails();
        }
    }

    public static void reLoadNativeAd(String placement, View adView, ClientNativeAd.NativeAdLoadListener listener) {
        if (listener != null) {
            listener.onNativeAdLoadFails();
        }
    }

    public static void destroyNativeAdView(String placement, View adView) {
    }

    public static void loadFullAd(String placement, FullAdListener listener) {
        if (listener != null) {
            listener.onFullAdLoadFails();
        }
    }

    public static boolean showFullAd(String placement) {
        return false;
    }
}
