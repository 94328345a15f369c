/*
 * Steps a path label through a list: it sleeps, then posts PathTextUpdater to the UI thread for
 * each index from 1 on.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.AllFileActivity;

import java.util.List;

public class PathProgressTask implements Runnable {
    public final AllFileActivity activity;
    public final List paths;

    public PathProgressTask(AllFileActivity allFileActivity, List list) {
        this.activity = allFileActivity;
        this.paths = list;
    }

    public void run() {
        for (int i = 1; i < this.paths.size(); i++) {
            try {
                // With 7 paths each pause is 1400 / 7 = 200 ms and six updates run. With 0 or 1
                // path the loop body never runs, so there is no division by zero.
                Thread.sleep(1400 / this.paths.size());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.activity.runOnUiThread(new PathTextUpdater(this, i));
        }
    }
}
