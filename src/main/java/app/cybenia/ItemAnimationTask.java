/*
 * Runs on its own thread and empties the list row by row. For each counted row it sleeps, then
 * posts a ClearFirstItemTask to the UI thread.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 独立线程：逐项清掉列表里的项，间隔逐渐缩短。
 */
public class ItemAnimationTask implements Runnable {

    public final FloatActivity activity;

    public ItemAnimationTask(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int sleepMs = 100;// 初始睡眠毫秒，每轮递减实现加速
        // The count is read once. Since ClearFirstItemTask checks the size, extra steps after the
        // list is empty do nothing.
        int count = FloatActivity.getAdapter(this.activity).getCount();

        for (int i = 0; i < count; i++) {
            // Trace: steps 0 to 10 sleep 100, 99 and so on down to 90 ms; from step 11 on, sleepMs
            // is reset to 30 before every sleep, so each of those waits is 30 ms.
            if (i > 10) {
                sleepMs = 30;// 10 项之后加速，尽快清完
            }

            int nextSleepMs = sleepMs - 1;
            try {
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            this.activity.runOnUiThread(new ClearFirstItemTask(this));
            sleepMs = nextSleepMs;
        }
    }
}
