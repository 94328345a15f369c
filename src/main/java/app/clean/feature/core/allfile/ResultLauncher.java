/*
 * Runs on the UI thread after ClearListLoader's last row removal. It reads the counters
 * ClickListener filled and starts SuccessActivity for a result.
 */
package app.clean.feature.core.allfile;

import android.os.Bundle;

import com.dornelor.cleaner.ui.SuccessActivity;

/**
 * Opens the result screen with what was freed: the total as "size" and, for its statistics panel
 * ("code" 0), the junk bytes as "size_1", the memory as "size_2" and the count as "size_3".
 */
public class ResultLauncher implements Runnable {
    public final ClearListLoader owner;

    public ResultLauncher(ClearListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // The total is the sum of both counters. For example, 30 MB of files plus 10 MB of memory
        // gives 40 MB.
        bundle.putLong("size", owner.activity.cacheBytes + owner.activity.memoryBytes);
        bundle.putInt("code", 0);
        bundle.putLong("size_1", owner.activity.cacheBytes);
        bundle.putLong("size_2", owner.activity.memoryBytes);
        // The count covers every cleared entry, both files and stopped apps.
        bundle.putInt("size_3", owner.activity.fileList.size());
        bundle.putString("from", "allfile");
        // Started for a result with request code 1.
        owner.activity.openActivityWithBundleForResult(SuccessActivity.class, bundle, 1);
    }
}
