/*
 * Holds the shared geometry that each SparkStartTask reads through its parent reference. The 30 ms
 * sleeps happen on its own thread, so the UI thread is never blocked. With 10 sparks the last one
 * starts about 270 ms after the first.
 */
package core.common.feature.boost;

import android.widget.ImageView;

import com.dornelor.cleaner.HuojianActivity;

/**
 * Worker thread: starts the sparks one after another, 30 ms apart, each on the UI thread.
 */
public class SparkleTask implements Runnable {

    public final HuojianActivity activity;
    public final ImageView[] views;
    public final float rootHalfWidth;
    public final float sparkHalfWidth;

    public SparkleTask(HuojianActivity activity, ImageView[] views, float rootHalfWidth, float sparkHalfWidth) {
        this.activity = activity;
        this.views = views;
        this.rootHalfWidth = rootHalfWidth;
        this.sparkHalfWidth = sparkHalfWidth;
    }

    @Override
    public void run() {
        for (int i = 0; i < views.length; i++) {
            activity.runOnUiThread(new SparkStartTask(this, i));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
            }
        }
    }
}
