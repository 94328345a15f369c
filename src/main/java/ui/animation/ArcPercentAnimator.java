/*
 * Steps an ArcView's percent from startPercent to endPercent inclusive, one value every 30 ms. It
 * reports each value to the view's listener and calls onComplete at the end.
 */
package ui.animation;

import com.dornelor.cleaner.view.ArcView;

public class ArcPercentAnimator implements Runnable {
    public final ArcView arcView;
    public final int startPercent;
    public final int endPercent;

    @Override
    public void run() {
        int i = this.startPercent;
        // Example: 0 to 100 gives 101 steps, about 3 s. If start is greater than end there are no
        // steps, but onComplete still fires.
        while (i <= this.endPercent) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.arcView.setPercent(i);
            // The listener is read again at each step, so a change made mid-run takes effect.
            ArcView.ProgressListener listener = this.arcView.listener;
            if (listener != null) {
                listener.onProgress(i);
            }
            i++;
        }
        ArcView.ProgressListener listener = this.arcView.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    public ArcPercentAnimator(ArcView arcView, int startPercent, int endPercent) {
        this.arcView = arcView;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
    }
}
