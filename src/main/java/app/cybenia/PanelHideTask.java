package app.cybenia;

import android.view.View;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 延迟执行：隐藏 fl_dian 并刷新各开关显示。
 */
public class PanelHideTask implements Runnable {

    public final ParticleBurstTask parent;

    public PanelHideTask(ParticleBurstTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // This runs 500 ms after the particles are queued, then every switch and
        // status view is refreshed.
        parent.activity.fl_dian.setVisibility(View.GONE);
        FloatActivity.resetPanel(this.parent.activity);
        FloatActivity.updateDisplayView(this.parent.activity);
        FloatActivity.updateSwitchViews(this.parent.activity);
        FloatActivity.updateStatusViews(this.parent.activity);
        FloatActivity.updateSoundView(this.parent.activity);
    }

}
