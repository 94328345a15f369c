package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 依序触发 20 个粒子，并延迟收起面板。
 */
public class ParticleBurstTask implements Runnable {

    public final FloatActivity activity;
    public final float startX;
    public final float startY;

    public ParticleBurstTask(FloatActivity activity, float startX, float startY) {
        this.activity = activity;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void run() {
        // All 20 starts are queued to the UI thread at once, with no delay between them.
        for (int i = 0; i < 20; i++) {
            this.activity.runOnUiThread(new ParticleStartTask(this, i));
        }
        // The panel hides after 500 ms whether or not the particle animations have finished.
        this.activity.handler.postDelayed(new PanelHideTask(this), 500);

    }
}
