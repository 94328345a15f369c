/*
 * Tests the photo screen by writing files into DCIM/Camera with chosen times and sizes, building
 * the activity and waiting on the main looper while its worker threads group the photos by day.
 * The test then unticks one marked photo, confirms the delete dialog, and checks which files moved
 * into PhotoRepository's bin and what size reached the result screen. photo and await are static
 * because PhotoHuiActivityTest uses them too.
 */
package com.dornelor.cleaner.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import app.photo.grid.ImageInfo;
import app.photo.grid.PhotoRepository;

import com.dornelor.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /**
     * Milliseconds in one day, used to place photos on separate calendar days.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Writes a file of `bytes` zero bytes; the last-modified time is set only after close, because
     * writing the file would change it.
     */
    static File photo(String name, long modified, int bytes) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        file.setLastModified(modified);
        return file;
    }

    /** Runs the main looper until the worker threads have delivered what the check waits for. */
    static void await(Callable<Boolean> done) throws Exception {
        // Worker threads run in real time while their results wait on the main looper, so each
        // round idles the looper and then sleeps; the cap is 1000 × 20 ms, about 20 s.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted just as the condition turned true; if the loop timed
        // out, the assert fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.call());
    }

    @Test
    public void scansDcimByDateAndBinsTheMarkedPhotos() throws Exception {
        long now = System.currentTimeMillis();
        // a, b and b2 fall within two minutes of each other three days back, c and d two days
        // back, e alone one day back; notes.txt is not an image and is expected in no group.
        File a = photo("a.jpg", now - 3 * DAY, 1000);
        File b = photo("b.jpg", now - 3 * DAY + 60000, 2000);
        File b2 = photo("b2.jpg", now - 3 * DAY + 120000, 4000);
        File c = photo("c.jpg", now - 2 * DAY, 8);
        File d = photo("d.jpg", now - 2 * DAY + 60000, 300);
        photo("e.jpg", now - DAY, 8);
        photo("notes.txt", now, 8);

        final PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // This state (adapter set, isLoaded false, action button shown) is what the test takes as
        // the end of the scan.
        await(() -> activity.adapter != null && !activity.isLoaded
                && activity.actionButton.getVisibility() == android.view.View.VISIBLE);

        // Two days with three and two photos; the lone photo of the third day is left out. The
        // first of each day is kept, the others are marked.
        ArrayList<ArrayList<ImageInfo>> groups = activity.photoGroups;
        assertEquals(2, groups.size());
        assertEquals(3, groups.get(0).size());
        assertEquals(2, groups.get(1).size());
        for (ArrayList<ImageInfo> group : groups) {
            assertEquals(group.get(0).tagDatetime.substring(0, 10), group.get(1).tagDatetime.substring(0, 10));
            assertTrue(group.get(0).isNormal);
            assertFalse(group.get(1).isNormal);
        }
        // The groups run oldest day first and each begins with its oldest photo, which is the one
        // kept.
        assertEquals(a.getPath(), groups.get(0).get(0).path);
        assertEquals(c.getPath(), groups.get(1).get(0).path);
        groups.get(0).get(2).isNormal = true; // the user unticks b2

        // The delete button asks first; OK moves the two marked photos into the bin, and the
        // result screen gets their bytes.
        activity.actionButton.performClick();
        activity.deleteDialog.findViewById(R.id.ok).performClick();
        await(() -> !activity.deleteDialog.isShowing() && shadowOf(activity).peekNextStartedActivityForResult() != null);
        // 2300 = b (2000) + d (300); b2's 4000 bytes are left out because it was unticked, and the
        // first photo of each day is never counted.
        assertEquals(2300, shadowOf(activity).getNextStartedActivityForResult().intent.getLongExtra("size", -1));

        assertTrue(a.exists());
        assertTrue(b2.exists());
        assertTrue(c.exists());
        assertFalse(b.exists());
        assertFalse(d.exists());
        // The bin holds b then d; each restoreFilePath is the original location and backFilePath
        // is a copy that exists inside the bin.
        ArrayList<ImageInfo> binned = PhotoRepository.getInstance(activity).getPhotos();
        assertEquals(2, binned.size());
        assertEquals(b.getPath(), binned.get(0).restoreFilePath);
        assertEquals(d.getPath(), binned.get(1).restoreFilePath);
        assertTrue(new File(binned.get(0).backFilePath).exists());
    }
}
