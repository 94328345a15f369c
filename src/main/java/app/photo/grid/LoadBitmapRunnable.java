/*
 * Loads the bitmap for one pager item through the activity's photo manager, then posts a
 * SetBitmapRunnable to mHandler so the ImageView is set there rather than on the thread that ran
 * this.
 */
package app.photo.grid;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

public class LoadBitmapRunnable implements Runnable {
    public final PhotoActivity activity;
    public final ArrayList items;
    /**
     * The item at position is looked up only when run() executes, not when the runnable is built.
     */
    public final int position;
    public final ImageView imageView;

    public LoadBitmapRunnable(PhotoActivity activity, ArrayList items, int position, ImageView imageView) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bitmap = PhotoActivity.getPhotoManager(activity).loadBitmap(activity, ((ImageInfo) items.get(position)).path);
        activity.mHandler.post(new SetBitmapRunnable(this, bitmap));
    }
}
