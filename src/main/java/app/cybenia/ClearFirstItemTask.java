/*
 * Runs on the UI thread, posted once per step by ItemAnimationTask, and removes the adapter's
 * first row. Because of the size check, a run on a list that is already empty, for example after
 * long-press deletions, does nothing.
 */
package app.cybenia;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * UI 线程：把适配器里的第一项删掉并刷新。
 */
public class ClearFirstItemTask implements Runnable {

    public final ItemAnimationTask owner;

    public ClearFirstItemTask(ItemAnimationTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (FloatActivity.getAdapter(owner.activity).getItems().size() != 0) {
            FloatActivity.getAdapter(owner.activity).removeItem(0);
            FloatActivity.getAdapter(owner.activity).notifyDataSetChanged();
        }
    }
}
