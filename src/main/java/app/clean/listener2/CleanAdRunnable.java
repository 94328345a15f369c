/*
 * Runnable that shows the SDK's full-screen ad for the "clean_full" placement each time it runs.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.AppMngActivity;

public class CleanAdRunnable implements Runnable {
    public final AppMngActivity activity;

    public CleanAdRunnable(AppMngActivity activity) {
        this.activity = activity;
    }

    public void run() {
        AndroidSdk.showFullAd("clean_full");
    }
}
