package app.cybenia;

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
        // Posted by addFloatView. When addView throws, the manager's viewAdded flag is cleared, so
        // a later check adds the ball again.
        try {
            FloatWindowManager.getWindowManager(this.manager).addView(FloatWindowManager.getCircleView(this.manager), FloatWindowManager.getLayoutParams(this.manager));
        } catch (Exception e) {
            this.manager.viewAdded = false;
        }
    }

}
