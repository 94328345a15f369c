/*
 * Small static helpers for the screens: whether a package is installed, dp to pixels, event
 * tracking through AndroidSdk, opening a store page through MarketLauncher, and loading an image
 * from a url on its own thread.
 */
package app.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.client.AndroidSdk;

import app.system.util.MarketLauncher;

public class AppInstallChecker {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is the
            // only way false comes back.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void logEvent(String category, String action, String label, int value) {
        AndroidSdk.track(category, action, label, value);
    }

    /** A package name or a store/web url; see MarketLauncher.launchUrl. */
    public static void openStore(Context context, String target) {
        MarketLauncher.launchUrl(context, target);
    }

    /** Shows the placeholder at once, then the image at the url when it has been fetched. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        imageView.setImageResource(placeholder);
        if (!TextUtils.isEmpty(url)) {
            // Every call starts a new thread; ImageLoadTask puts the bitmap on the view from the
            // view's own thread once it has it.
            new Thread(new ImageLoadTask(url, imageView)).start();
        }
    }
}
