/*
 * Opens SuccessActivity for result with request code 1. The Bundle carries the clear-file
 * activity's cleanedBytes under "size", 1 under "code" and "clearfile" under "from".
 */
package app.clean.listener2;

import android.os.Bundle;

import com.dornelor.cleaner.ui.SuccessActivity;

public class SuccessLaunchRunnable implements Runnable {
    public final ClearFileProgressTask owner;

    public SuccessLaunchRunnable(ClearFileProgressTask task) {
        owner = task;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // cleanedBytes is read when run() executes, not when the runnable is built. So it carries
        // whatever total the clean has reached by then.
        bundle.putLong("size", owner.clearFileActivity.cleanedBytes);
        bundle.putInt("code", 1);
        bundle.putString("from", "clearfile");
        owner.clearFileActivity.openActivityWithBundleForResult(SuccessActivity.class, bundle, 1);
    }
}
