/*
 * Advances the activity's TweenManager by dt seconds on the UI thread. Tweens started by
 * ParticleStartTask move only through these calls.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 帧循环：在 UI 线程推进粒子动画。
 */
public class FrameUpdateTask implements Runnable {

    public final FrameTimerLoop owner;
    public final float dt;

    public FrameUpdateTask(FrameTimerLoop owner, float dt) {
        this.owner = owner;
        this.dt = dt;
    }

    @Override
    public void run() {

        FloatActivity.getTweenManager(this.owner.activity).update(this.dt);

    }
}
