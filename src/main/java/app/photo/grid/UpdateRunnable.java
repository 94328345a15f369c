/*
 * A Runnable wrapper that calls PhotoActivity.reloadPhotos for one activity whenever it is posted
 * or run.
 */
package app.photo.grid;

import com.dornelor.cleaner.photo.PhotoActivity;

public class UpdateRunnable implements Runnable {
    public final PhotoActivity activity;

    public UpdateRunnable(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhotoActivity.reloadPhotos(activity);
    }
}
