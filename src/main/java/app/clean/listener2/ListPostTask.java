/*
 * Fills the app list gradually by sleeping between steps and posting one AdapterInsertTask per app
 * through the activity's handler, so the list fills over about 1.5 seconds.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.AppMngActivity;

/**
 * Populates the list items one-by-one with a delay,
 * creating a streaming animation effect.
 */
public class ListPostTask implements Runnable {

    public final AppMngActivity activity;

    public ListPostTask(AppMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < AppMngActivity.getAllApps(activity).size(); i++) {
            try {
                // Spreads 1500 ms over the list. With 30 apps each pause is 50 ms, and with more
                // than 1500 apps integer division gives 0. An empty list skips the loop, so this
                // never divides by zero.
                Thread.sleep(1500 / AppMngActivity.getAllApps(activity).size());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Each post carries the loop index, and AdapterInsertTask maps it to an app counted
            // from the list's end.
            AppMngActivity.getHandler(activity).post(new AdapterInsertTask(this, i));
        }
    }
}
