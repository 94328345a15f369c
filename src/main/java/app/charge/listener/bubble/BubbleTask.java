/*
 * Animates the charging bubbles. Each run advances the shared phase, requests a redraw and reposts
 * itself on the view's handler. draw turns that one phase into three circles placed against the
 * fill rectangle it is given.
 */
package app.charge.listener.bubble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norvomex.module.charge.saver.view.BatteryChargeView;

/**
 * While the battery charges, three bubbles of the view's bubble colour leave the end of the fill and
 * fade as they float into the empty part; each run moves them on and posts the next one 60 ms later.
 */
public class BubbleTask implements Runnable {

    public final BatteryChargeView view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cycle position in [0, 1). It rises 0.05 per run, so a full cycle takes 20 runs, about 1.2 s.
     */
    public float phase;

    public BubbleTask(BatteryChargeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Once bubbles are off, no new post is made, so the loop stays stopped until this task is
        // posted again.
        if (!view.bubblesEnabled) {
            return;
        }
        phase = (phase + 0.05f) % 1f;
        view.invalidate();
        view.handler.postDelayed(this, 60);
    }

    public void draw(Canvas canvas, RectF fill) {
        float r = fill.height() / 8;
        for (int i = 0; i < 3; i++) {
            // Bubbles sit a third of a cycle apart. With phase 0.9, bubble 1 gets t = (0.9 +
            // 0.333) % 1 ≈ 0.233.
            float t = (phase + i / 3f) % 1f;
            paint.setColor(view.bubbleColor);
            paint.setAlpha((int) (255 * (1 - t)));
            canvas.drawCircle(fill.right + t * 6 * r, fill.top + r + (fill.height() - 2 * r) * ((i * 0.37f + t) % 1f),
                    r * (0.5f + t / 2), paint);
        }
    }
}
