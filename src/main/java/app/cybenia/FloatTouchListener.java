/*
 * Drives the floating ball's drag, edge snap and fade through the manager's shared layoutParams. A
 * press makes the ball opaque. A move counts as a drag only once the finger is 50 px or more from
 * the press point, and then the window is moved by the change since the last event. On release the
 * ball snaps to the left or right edge and is set to alpha 0.4, and a SnapBackTask is queued 2 s
 * later to apply that alpha.
 */
package app.cybenia;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 浮动圆形球的拖动与贴边：手指按下记录起点，移动超过 50px 才判定为拖动并更新浮窗坐标，
 * 松手后按中线将球吸到左/右边，透明度设为 0.4，并在 2 秒后再刷新一次布局（SnapBackTask）。
 */
public class FloatTouchListener implements View.OnTouchListener {

    public final FloatWindowManager manager;
    /**
     * lastX and lastY hold the previous event, used for step-by-step moves. downX and downY keep
     * the press point, used for the 50 px drag tests.
     */
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;

    public FloatTouchListener(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下：恢复不透明，记录起点坐标
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                this.downX = event.getRawX();
                this.downY = event.getRawY();

                // The new alpha is only stored in the params here; it takes effect at the next
                // updateViewLayout.
                FloatWindowManager.getLayoutParams(this.manager).alpha = 1.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                int nowX = (int) event.getRawX();
                int nowY = (int) event.getRawY();
                float movedX = nowX - this.lastX;
                float movedY = nowY - this.lastY;

                // lastX is not updated while this test breaks out, so the first real move jumps by
                // the whole offset from the press point. For example, press at x=100: a move to
                // 140 is ignored, then a move to 160 gives movedX=60.
                if (Math.abs(nowX - this.downX) < 50.0f && Math.abs(nowY - this.downY) < 50.0f) {
                    break; // 坐标变化不超过 50px，视为点击而非拖动
                }

                FloatWindowManager.getCircleView(this.manager).setDragState(true);

                WindowManager.LayoutParams lp = FloatWindowManager.getLayoutParams(this.manager);
                lp.x = (int) (lp.x + movedX);
                lp.y = (int) (lp.y + movedY);

                try {
                    FloatWindowManager.getWindowManager(this.manager).updateViewLayout(FloatWindowManager.getCircleView(this.manager), FloatWindowManager.getLayoutParams(this.manager));
                } catch (Exception e) {
                }

                this.lastX = (int) event.getRawX();
                this.lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:// 抬起：按中线吸左/右贴边
                float rx = event.getRawX();

                // The screen width is halved with integer division. For example, with width 1080,
                // a release at 600 snaps right to 1080 minus viewWidth, and a release at 540 snaps
                // left to 0.
                if (rx > this.manager.getScreenWidth() / 2) {
                    FloatWindowManager.getLayoutParams(this.manager).x = this.manager.getScreenWidth() - FloatWindowManager.getCircleView(this.manager).viewWidth;
                } else {
                    FloatWindowManager.getLayoutParams(this.manager).x = 0;
                }

                FloatWindowManager.getCircleView(this.manager).setDragState(false);

                try {
                    FloatWindowManager.getWindowManager(this.manager).updateViewLayout(FloatWindowManager.getCircleView(this.manager), FloatWindowManager.getLayoutParams(this.manager));
                } catch (Exception e2) {
                }

                // This is set after the layout update, so the ball becomes translucent only when
                // SnapBackTask refreshes the layout.
                FloatWindowManager.getLayoutParams(this.manager).alpha = 0.4f;

                // A new task is queued on every release, and earlier pending ones are not removed.
                this.manager.handler.postDelayed(
                        new SnapBackTask(this),
                        2000);

                // A move over 50 px on either axis, a drag, consumes the up event, so no click
                // fires.
                if (Math.abs(rx - this.downX) > 50.0f || Math.abs(event.getRawY() - this.downY) > 50.0f) {
                    return true;
                }
                // A tap returns false, so the view's own click handling still runs
                // FloatClickListener.
                return false;
            default:
                break;
        }
        return false;
    }
}
