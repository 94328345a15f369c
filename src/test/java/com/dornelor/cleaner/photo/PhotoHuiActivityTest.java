/*
 * Tests the recycle-bin screen. Photos reach the bin through PhotoRepository.delete before the
 * activity is built, and the test then drives the restore and delete buttons through the
 * confirmation dialog. A third test writes a bin entry eight days old straight into the "recycle"
 * table and a dated bin folder, and expects the activity to prune it when it opens. It reuses
 * PhotoActivityTest's photo writer and await loop.
 */
package com.dornelor.cleaner.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;

import app.photo.grid.ImageInfo;
import app.photo.grid.PhotoRepository;

import com.dornelor.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PhotoHuiActivityTest {

    /**
     * Writes an 8-byte photo dated now and bins it through the repository; the returned info keeps
     * the original path, which no longer exists afterwards.
     */
    static ImageInfo bin(String name) throws Exception {
        File file = PhotoActivityTest.photo(name, System.currentTimeMillis(), 8);
        ImageInfo info = new ImageInfo(file.getPath(), file.lastModified(), name, file.length());
        PhotoRepository.getInstance(RuntimeEnvironment.getApplication()).delete(info);
        return info;
    }

    @Test
    public void restoreReturnsTheSelectedPhotoToItsPlace() throws Exception {
        ImageInfo first = bin("x.jpg");
        ImageInfo second = bin("y.jpg");
        assertFalse(new File(first.path).exists());

        final PhotoHuiActivity activity = Robolectric.buildActivity(PhotoHuiActivity.class).setup().get();
        // Both were binned today: one group with all seven days left.
        assertEquals(1, activity.groups.size());
        assertEquals(2, activity.expiringIn7Days.size());

        // isNormal false marks the entry as chosen, as in PhotoActivityTest where marked photos
        // have isNormal false.
        activity.groups.get(0).get(0).isNormal = false;
        activity.restoreButton.performClick();
        activity.dialog.findViewById(R.id.ok).performClick();
        // The wait ends when the dialog is gone and the group has shrunk from two entries to one.
        PhotoActivityTest.await(() -> !activity.dialog.isShowing() && activity.groups.get(0).size() == 1);

        assertTrue(new File(first.path).exists());
        // Only the chosen photo goes back; the other stays in the bin and in the repository.
        assertFalse(new File(second.path).exists());
        assertEquals(1, PhotoRepository.getInstance(activity).getPhotos().size());
        assertEquals(second.path, PhotoRepository.getInstance(activity).getPhotos().get(0).restoreFilePath);
    }

    @Test
    public void deleteRemovesForGood() throws Exception {
        ImageInfo info = bin("z.jpg");
        final PhotoHuiActivity activity = Robolectric.buildActivity(PhotoHuiActivity.class).setup().get();
        // The activity's entry carries backFilePath, the copy inside the bin that deletion must
        // remove.
        File back = new File(activity.groups.get(0).get(0).backFilePath);
        assertTrue(back.exists());

        activity.groups.get(0).get(0).isNormal = false;
        activity.deleteButton.performClick();
        activity.dialog.findViewById(R.id.ok).performClick();
        PhotoActivityTest.await(() -> !activity.dialog.isShowing() && activity.groups.isEmpty());

        // Deleting removes the bin copy for good and does not restore the original file.
        assertFalse(back.exists());
        assertFalse(new File(info.path).exists());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(0, PhotoRepository.getInstance(activity).getPhotos().size());
    }

    @Test
    public void photoBinnedEightDaysAgoIsPruned() throws Exception {
        PhotoRepository repository = PhotoRepository.getInstance(RuntimeEnvironment.getApplication());
        // Bin folders are named by day in yyyy-MM-dd form, in the default time zone; eight days
        // back lies outside the seven days a new entry gets.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000));
        File dir = new File(repository.getBinDir(), day);
        dir.mkdirs();
        File old = new File(dir, "old.jpg");
        assertTrue(old.createNewFile());
        ContentValues values = new ContentValues();
        // old_path points to a file that is never created; only the table row and the bin copy
        // take part in the pruning.
        values.put("old_path", "/sdcard/DCIM/old.jpg");
        values.put("back_path", old.getPath());
        repository.getWritableDatabase().insert("recycle", null, values);

        PhotoHuiActivity activity = Robolectric.buildActivity(PhotoHuiActivity.class).setup().get();

        // Opening the activity alone is expected to delete the old copy, drop its row and show the
        // empty view.
        assertFalse(old.exists());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(0, repository.getPhotos().size());
    }
}
