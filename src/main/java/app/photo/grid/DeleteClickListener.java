/*
 * Handles a tap on delete in the full-screen pager: the image on the current page goes to
 * ImageDeleter, and its page view and its item are both removed at that index, keeping the pager
 * views list and items aligned. When one page or none is left, the pager layout hides and the
 * activity's adapter drops single-item groups.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

public class DeleteClickListener implements View.OnClickListener {
    public final PhotoActivity activity;
    public final ArrayList items;

    public DeleteClickListener(PhotoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // currentItem indexes both items and the pager views list, so it is read once before
        // either list shrinks.
        int currentItem = activity.photoPager.getCurrentItem();
        ImageDeleter.getInstance(activity).delete((ImageInfo) items.get(currentItem));
        View remove = (View) PhotoActivity.getPagerViews(activity).get(currentItem);
        PhotoActivity.getPagerViews(activity).remove(currentItem);
        activity.photoPager.removeView(remove);
        PhotoActivity.getPagerAdapter(activity).notifyDataSetChanged();
        items.remove(currentItem);
        if (PhotoActivity.getPagerViews(activity).size() <= 1) {
            activity.pagerLayout.setVisibility(View.GONE);
            PhotoActivity.getAdapter(activity).removeSingleItemGroups();
        }
        activity.pagerTitle.setText((activity.photoPager.getCurrentItem() + 1) + "/" + items.size());
        activity.updateSummary();
    }
}
