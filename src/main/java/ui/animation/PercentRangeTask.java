/*
 * Moves a ShowPercentView's percent from fromPercent to toPercent inclusive, one step every 40 ms.
 * When notifyOnFinish is set it then calls the view's onFinish listener.
 */
package ui.animation;

import com.dornelor.cleaner.view.ShowPercentView;

public class PercentRangeTask implements Runnable {
    public final int fromPercent;
    public final boolean notifyOnFinish;
    public final int toPercent;
    public final ShowPercentView view;

    @Override
    public void run() {
        // Example: 20 to 50 gives 31 steps, about 1.24 s. If from is greater than to nothing is
        // shown, but finishing still happens.
        for (int i = this.fromPercent; i <= this.toPercent; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Interrupted: the count stops there, with no finish, and the flag stays set.
                Thread.currentThread().interrupt();
                return;
            }
            this.view.setPercent(i);
        }
        // With notifyOnFinish false the listener is never called, even on a full run.
        if (this.notifyOnFinish) {
            ShowPercentView.OnProgressListener listener = this.view.listener;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public PercentRangeTask(ShowPercentView showPercentView, int fromPercent, int toPercent, boolean notifyOnFinish) {
        this.view = showPercentView;
        this.fromPercent = fromPercent;
        this.toPercent = toPercent;
        this.notifyOnFinish = notifyOnFinish;
    }
}
