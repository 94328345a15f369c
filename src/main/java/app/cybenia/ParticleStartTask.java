/*
 * Starts one particle on the UI thread. It places iv[index] at a shared start point, hidden and at
 * 30% scale, then starts a tween toward that index's target in the activity's TweenManager.
 */
package app.cybenia;

import android.view.View;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import core.common.feature.boost.ImageViewAccessor;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * UI 线程：启动第 index 个粒子的动画。
 */
public class ParticleStartTask implements Runnable {

    public final ParticleBurstTask parent;
    public final int index;

    public ParticleStartTask(ParticleBurstTask parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void run() {
        // panelCenter is used for both axes, so the particle's center starts at (panelCenter,
        // panelCenter). For example, a center of 300 and a half width of 20 give x = y = 280.
        this.parent.activity.iv[this.index].setX(this.parent.panelCenter - this.parent.particleHalfWidth);
        this.parent.activity.iv[this.index].setY(this.parent.panelCenter - this.parent.particleHalfWidth);
        this.parent.activity.iv[this.index].setAlpha(0.0f);
        this.parent.activity.iv[this.index].setScaleX(0.3f);
        this.parent.activity.iv[this.index].setScaleY(0.3f);
        this.parent.activity.iv[this.index].setVisibility(View.VISIBLE);

        // 每个粒子从同一起点飞向各自的目标位置
        Tween tween = Tween.to(this.parent.activity.iv[this.index], ImageViewAccessor.POSITION_SCALE_ALPHA, 0.5f);
        // The tween runs for 0.5 s with Quad.OUT easing, fast at the start and slow at the end. It
        // moves only when FrameUpdateTask calls update on the same TweenManager.
        tween.target(FloatActivity.getParticleTargets(this.parent.activity)[index][0],
                FloatActivity.getParticleTargets(this.parent.activity)[index][1], 0.3f, 1.0f);
        tween.ease(Quad.OUT);
        tween.delay(0.0f);

        tween.start(FloatActivity.getTweenManager(this.parent.activity));
    }

}
