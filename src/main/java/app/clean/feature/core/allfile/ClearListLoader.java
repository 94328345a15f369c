/*
 * Background runnable that paces the clear-list animation. Each sleep is followed by one
 * ClearRowRemover posted to the UI thread. After the loop a ResultLauncher is posted.
 */
package app.clean.feature.core.allfile;

import com.dornelor.cleaner.ui.AllFileActivity;

/**
 * Takes the removed entries off the list one by one (100 ms down to 90 ms, then 30 ms each) and
 * then opens the result screen. It sleeps, so it runs off the UI thread.
 */
public class ClearListLoader implements Runnable {
    public final AllFileActivity activity;

    public ClearListLoader(AllFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is read once, so rows added later are not waited for.
        int size = activity.clearAdapter.getCount();
        int time = 100;
        for (int i = 0; i < size; i++) {
            if (i > 10) {
                time = 30;
            }
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            time--;
            activity.runOnUiThread(new ClearRowRemover(this));
        }
        // It is posted from this thread after every remover, so the UI queue runs it after the
        // last row is gone.
        activity.runOnUiThread(new ResultLauncher(this));
    }
}
