/*
 * Runnable that only asks the SDK to show the "clean_full" full ad. run never uses the held
 * activity.
 */
package app.clean.feature.core.allfile;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.AllFileActivity;

/**
 * When run, shows the full-screen ad under the "clean_full" key, as the other cleaning screens do.
 */
public class AllFileAdTask implements Runnable {
    public final AllFileActivity activity;

    public AllFileAdTask(AllFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AndroidSdk.showFullAd("clean_full");
    }
}
