/*
 * Runs FloatActivity.cleanMemory for the activity held by the BackgroundFlashClickListener that
 * created it, passing that same activity as the argument.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 独立线程：执行内存清理。
 */
public class MemoryCleanTask implements Runnable {

    public final BackgroundFlashClickListener owner;

    public MemoryCleanTask(BackgroundFlashClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the thread started by the clean click, so cleanMemory must not touch views
        // directly.
        owner.activity.cleanMemory(owner.activity);
    }
}
