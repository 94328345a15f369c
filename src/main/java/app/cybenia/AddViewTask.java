package app.cybenia;

import android.view.WindowManager;

/**
 * 经 Handler 投递执行 addView。
 */
public class AddViewTask implements Runnable {

    public final FloatWindowManager manager;

    public AddViewTask(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Posted by addFloatView. Any exception from addView is swallowed, and the manager's
        // dragging flag stays true either way.
        try {
            WindowManager wm = FloatWindowManager.getWindowManager(this.manager);
            wm.addView(FloatWindowManager.getCircleView(this.manager), FloatWindowManager.getLayoutParams(this.manager));
        } catch (Exception e) {
        }
    }

}
