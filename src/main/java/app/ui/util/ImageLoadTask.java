/*
 * Fetches one image over the network with java.net.URL and decodes it with BitmapFactory. The same
 * Runnable runs twice: first on the worker thread AppInstallChecker.loadImage starts, then posted
 * back to the view; the bitmap field, null until the fetch, tells the two runs apart.
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Run on a worker thread it fetches the image, then posts itself to the view, where it sets it.
 * A failed fetch leaves the placeholder.
 */
public class ImageLoadTask implements Runnable {
    public final String url;
    public final ImageView imageView;
    public Bitmap bitmap;

    public ImageLoadTask(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Second run, on the view's thread: the first run has fetched the bitmap.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream returns null for data that is not an image, which is then handled like
            // a failed fetch.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("ImageLoadTask", "cannot load " + url, e);
        }
        if (bitmap != null) {
            // post runs this same object on the view's thread, where the branch at the top sets
            // the bitmap.
            imageView.post(this);
        }
    }
}
