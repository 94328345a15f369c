/*
 * Runs on its own thread while FloatActivity reports it is animating. About every 16 ms it posts a
 * FrameUpdateTask with the seconds elapsed since the last pass.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 独立线程：约每 16ms 循环，驱动粒子帧动画。
 */
public class FrameTimerLoop implements Runnable {

    public final FloatActivity activity;
    public long lastTime;

    public FrameTimerLoop(FloatActivity activity) {
        this.activity = activity;
        this.lastTime = -1;
    }

    @Override
    public void run() {
        long now = -1;

        while (FloatActivity.isAnimating(this.activity)) {
            // The first pass only records the time, so every posted dt is measured between two
            // real samples. For example, a 16 ms sleep plus scheduling delay gives a dt of about
            // 0.016 or more.
            if (this.lastTime > 0) {
                now = System.currentTimeMillis();
                float dt = (now - this.lastTime) / 1000.0f; // 转成秒
                this.activity.runOnUiThread(new FrameUpdateTask(this, dt));
                this.lastTime = now;
            } else {
                now = System.currentTimeMillis();
                this.lastTime = now;
            }

            try {
                // An interrupt is ignored; the loop stops only when isAnimating turns false.
                Thread.sleep(16);
            } catch (InterruptedException e) {
            }
        }
    }
}
