/*
 * Runs on the UI thread for one index of PathProgressTask's list and shows that FileInfo's trimmed
 * path after the main_ing string in tv_path.
 */
package app.clean.listener2;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class PathTextUpdater implements Runnable {
    public final PathProgressTask owner;
    public final int index;

    public PathTextUpdater(PathProgressTask pathProgressTask, int i) {
        this.owner = pathProgressTask;
        this.index = i;
    }

    public void run() {
        try {
            // The slice drops the first 19 characters and the last one. A path too short for that
            // throws, and the catch then skips this update.
            String path = (String) ((FileInfo) this.owner.paths.get(this.index)).path.subSequence(19, ((FileInfo) this.owner.paths.get(this.index)).path.length() - 1);

            this.owner.activity.tv_path.setText(this.owner.activity.getResources().getString(R.string.main_ing) + path);

        } catch (Exception e) {
        }
    }
}
