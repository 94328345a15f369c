package app.cybenia;

/**
 * 延迟 2 秒的任务：悬浮球仍在窗口中时刷新一次布局，让贴边位置和半透明生效。
 * updateViewLayout 的异常被静默吞掉。
 */
public class SnapBackTask implements Runnable {

    public final FloatTouchListener owner;

    public SnapBackTask(FloatTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // viewAdded is true while the ball is added to the window, so the layout is refreshed only
        // if it is still attached.
        if (owner.manager.viewAdded) {
            try {
                FloatWindowManager.getWindowManager(owner.manager).updateViewLayout(FloatWindowManager.getCircleView(owner.manager),
                        FloatWindowManager.getLayoutParams(owner.manager));
            } catch (Exception e) {

            }
        }
    }
}
