/*
 * Advances the restore progress by one file on the thread it is posted to, updating the bar and
 * counter through the shared HuiRestoreCallback.
 */
package app.photo.grid;

public class RestoreProgressRunnable implements Runnable {
    public final HuiRestoreCallback callback;

    public RestoreProgressRunnable(HuiRestoreCallback callback) {
        this.callback = callback;
    }

    /**
     * Each run counts one file; task.total must be non-zero, because integer division by zero
     * throws ArithmeticException.
     */
    @Override
    public void run() {
        // Increments then scales to percent with integer division; 3 of 12 gives 25. The text
        // reads total first, as "12/3".
        callback.task.progressBar.setProgress(((++callback.progress) * 100) / callback.task.total);
        callback.task.countText.setText(callback.task.total + "/" + callback.progress);
    }
}
