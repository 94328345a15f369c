package ui.animation;

import com.dornelor.cleaner.view.ShowPercentView;

public class PercentCountdownTask implements Runnable {
    public final ShowPercentView view;
    public final int percent;

    @Override
    public void run() {
        // Counts down from 100, speeding up until each step takes 20 ms.
        int lastDelay = 50;
        // The delays run 49, 48 and so on down to 20 ms after 30 steps, then stay at 20 ms.
        // Percent is inclusive, and a percent above 100 means no steps, but onFinish still fires.
        for (int value = 100; value >= this.percent; value--) {
            int delay = lastDelay - 1;
            if (delay < 20) {
                delay = 20;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Interrupted: the count stops there, with no finish, and the flag stays set.
                Thread.currentThread().interrupt();
                return;
            }
            this.view.setPercent(value);
            lastDelay = delay;
        }
        ShowPercentView.OnProgressListener listener = this.view.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public PercentCountdownTask(ShowPercentView showPercentView, int percent) {
        this.view = showPercentView;
        this.percent = percent;
    }
}
