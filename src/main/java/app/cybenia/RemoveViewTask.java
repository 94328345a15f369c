/*
 * Runs on the manager's handler, posted by removeFloatView, and takes the ball out of the window.
 * Any exception is swallowed, for example when the view is not attached. viewAdded is left to the
 * caller.
 */
package app.cybenia;

/**
 * 经 Handler 投递执行 removeView。
 */
public class RemoveViewTask implements Runnable {

    public final FloatWindowManager manager;

    public RemoveViewTask(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            FloatWindowManager.getWindowManager(this.manager).removeView(FloatWindowManager.getCircleView(this.manager));
        } catch (Exception e) {
        }
    }

}
