/*
 * Each run bumps the callback's shared progress count and redraws the bar as a percentage of
 * task.total; for example, 3 of 12 gives 25.
 */
package app.photo.grid;

public class DeleteProgressRunnable implements Runnable {
    public final HuiDeleteCallback callback;

    public DeleteProgressRunnable(HuiDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.progressBar.setProgress(((++callback.progress) * 100) / callback.task.total);
        callback.task.countText.setText(callback.task.total + "/" + callback.progress);
    }
}
