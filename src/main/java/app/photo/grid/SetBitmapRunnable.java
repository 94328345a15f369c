/*
 * Second half of LoadBitmapRunnable: run on mHandler, it puts the loaded bitmap into the ImageView
 * held by that task.
 */
package app.photo.grid;

import android.graphics.Bitmap;

public class SetBitmapRunnable implements Runnable {
    public final Bitmap bitmap;
    public final LoadBitmapRunnable task;

    public SetBitmapRunnable(LoadBitmapRunnable task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.imageView.setImageBitmap(bitmap);
    }
}
