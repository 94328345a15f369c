/*
 * Advances owner's shared progress count by one and shows it as a percentage bar and a
 * progress/count label.
 */
package app.photo.grid;

/**
 * 工作线程通知UI更新进度
 */
public class ProgressUpdater implements Runnable {
    public final RemoveCallback owner;
    public ProgressUpdater(RemoveCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // With count 4, successive runs show 25, 50, 75 and 100. A count of zero throws
        // ArithmeticException.
        owner.holder.progressBar.setProgress((++owner.progress) * 100 / owner.holder.count);
        owner.holder.countLabel.setText(owner.progress + "/" + owner.holder.count);
    }
}
