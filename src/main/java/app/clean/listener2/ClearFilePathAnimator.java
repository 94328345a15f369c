/*
 * Cycles ClearFileActivity's path text through a file list by posting one FilePathUpdater per step
 * to the UI thread. It sleeps between posts, so it must run on a background thread.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.ClearFileActivity;

import java.util.List;

public class ClearFilePathAnimator implements Runnable {
    public final ClearFileActivity clearFileActivity;
    public final List files;

    public ClearFilePathAnimator(ClearFileActivity clearFileActivity, List files) {
        this.clearFileActivity = clearFileActivity;
        this.files = files;

    }

    @Override
    public void run() {
        // Starting at 1 skips the first file. Each wait is 1400/size ms, e.g. 7 files give 200 ms
        // waits and 6 updates. An empty or one-item list never enters the loop, so the division is
        // never reached with size 0.
        for (int i = 1; i < files.size(); i++) {
            try {
                Thread.sleep(1400 / files.size());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            clearFileActivity.runOnUiThread(
                    new FilePathUpdater(this, i));
        }
    }
}
