/*
 * Queues the start of 20 particles on the UI thread in index order. 500 ms later it posts
 * PanelHideTask on the activity's handler, which hides fl_dian and refreshes the panel.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 依序触发 20 个粒子，并延迟收起面板。
 */
public class ParticleBurstTask implements Runnable {

    public final FloatActivity activity;
    public final float panelCenter;
    public final float particleHalfWidth;

    public ParticleBurstTask(FloatActivity activity, float panelCenter, float particleHalfWidth) {
        this.activity = activity;
        this.panelCenter = panelCenter;
        this.particleHalfWidth = particleHalfWidth;
    }

    @Override
    public void run() {
        // The fixed count of 20 needs iv and the particle target array to have at least 20
        // entries.
        for (int i = 0; i < 20; i++) {
            this.activity.runOnUiThread(new ParticleStartTask(this, i));
        }
        this.activity.handler.postDelayed(new PanelHideTask(this), 500);

    }
}
