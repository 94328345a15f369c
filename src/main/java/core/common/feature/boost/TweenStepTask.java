/*
 * Carries one frame's dt from TweenLoopTask, so the manager, which moves views, is only updated on
 * the UI thread.
 */
package core.common.feature.boost;

import aurelienribon.tweenengine.TweenManager;

/**
 * UI thread: advances the tweens by dt seconds.
 */
public class TweenStepTask implements Runnable {

    public final TweenManager manager;
    public final float dt;

    public TweenStepTask(TweenManager manager, float dt) {
        this.manager = manager;
        this.dt = dt;
    }

    @Override
    public void run() {
        manager.update(dt);
    }
}
