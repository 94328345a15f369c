/*
 * Opens a URL or bare package name. A package name is first expanded to a Play Store details URL.
 * A store URL is rewritten to the market scheme and pinned to the store app when that app is
 * enabled. Anything else goes to the first activity that resolves it. One Intent is created in
 * launchUrl and filled in along the way, and every path ends in startActivitySafely.
 */
package app.system.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class MarketLauncher {
    public static void launchUrl(Context pContext, String pUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = toPlayStoreUrl(pUrl);
        // Both branches return, so the last call only handles URLs that are not store URLs.
        if (isPlayStoreUrl(url)) {
            if (isPlayStoreInstalled(pContext)) {
                openInPlayStore(pContext, url, intent);
                return;
            } else {
                openWithDefaultApp(pContext, url, intent);
                return;
            }
        }
        openWithDefaultApp(pContext, url, intent);
    }

    public static boolean isPlayStoreUrl(String pUrl) {
        return pUrl.startsWith("https://play.google.com/store/apps/details?id=");
    }

    public static void openInPlayStore(Context pContext, String url, Intent intent) {
        url = url.replace("https://play.google.com/store/apps/details?id=", "market://details?id=");
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(url));
        startActivitySafely(pContext, intent);
    }

    public static void startActivitySafely(Context pContext, Intent intent) {
        // Launch failures such as a missing handler are caught and only printed.
        try {
            if (pContext instanceof Activity) {
                pContext.startActivity(intent);
            } else {
                // FLAG_ACTIVITY_NEW_TASK is what a non-Activity context needs to start
                // an activity. setFlags replaces any flags already on the intent.
                pContext.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A bare package name is turned into its Play Store details URL.
    public static String toPlayStoreUrl(String pUrl) {
        // The "http" test also matches "https"; anything else is treated as a package name.
        if (!pUrl.startsWith("http")) {
            pUrl = "https://play.google.com/store/apps/details?id=" + pUrl;
        }
        return pUrl;
    }

    public static boolean isPlayStoreInstalled(Context pContext) {
        try {
            // A package that is not installed makes this call throw, which the catch turns into
            // false; the disabled states also give false.
            int enableSetting = pContext.getPackageManager().getApplicationEnabledSetting("com.android.vending");
            return enableSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    || enableSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openWithDefaultApp(Context pContext, String pUrl, Intent intent) {
        // The data must be set before the query below so that resolution matches this URI.
        intent.setData(Uri.parse(pUrl));
        // pUrl is reused here to hold a package name, not a URL.
        pUrl = findHandlerPackage(pContext, intent);
        if (pUrl != null) {
            intent.setPackage(pUrl);
        }
        startActivitySafely(pContext, intent);
    }

    public static String findHandlerPackage(Context pContext, Intent intent) {
        // Only the first entry in the PackageManager's list is used; when none resolve, null
        // leaves the intent unpinned for the system to route.
        List<ResolveInfo> handlers = pContext.getPackageManager().queryIntentActivities(intent, 0);
        if (handlers.size() > 0) {
            return handlers.get(0).activityInfo.packageName;
        }
        return null;
    }
}
