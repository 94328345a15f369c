/*
 * A Runnable that, when run, asks AndroidSdk to show the full-screen ad for the "clean_full"
 * placement, so it can be posted or delayed like any task.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileAdTask implements Runnable {
    public final ClearFileActivity clearFileActivity;

    public ClearFileAdTask(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }

    @Override
    public void run() {
        AndroidSdk.showFullAd("clean_full");
    }


}
