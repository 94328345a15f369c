package ui.animation;

import com.dornelor.cleaner.view.ShowPercentView;

public class PercentCountdownTask implements Runnable {
    public final ShowPercentView view;
    public final int percent;

    @Override
    public void run() {
        // Counts down from 100, speeding up until each step takes 20 ms.
        int i = 50;
        // The delays run 49, 48 and so on down to 20 ms after 30 steps, then stay at 20 ms.
        // Percent is inclusive, and a percent above 100 means no steps, but onFinish still fires.
        for (int i2 = 100; i2 >= this.percent; i2--) {
            int i3 = i - 1;
            if (i3 < 20) {
                i3 = 20;
            }
            try {
                Thread.sleep(i3);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Interrupted: the count stops there, with no finish, and the flag stays set.
                Thread.currentThread().interrupt();
                return;
            }
            this.view.setPercent(i2);
            i = i3;
        }
        ShowPercentView.OnProgressListener listener = this.view.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public PercentCountdownTask(ShowPercentView showPercentView, int i) {
        this.view = showPercentView;
        this.percent = i;
    }
}
