/*
 * Routes taps from the recycle-bin screen's toolbar. ll_ll acts as the back key, iv_setting flips
 * select-all on the HuiAdapter, and picture_restore and picture_delete open the confirm dialog for
 * the current selection. Each tap reads the selection afresh from the adapter, so it reflects
 * per-item changes made since the last tap.
 */
package app.photo.grid;

import android.graphics.Bitmap;
import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.PhotoHuiActivity;

import java.util.ArrayList;

/**
 * One listener for several toolbar views, dispatched on view id. Ids not listed here do nothing.
 */
public class HuiToolbarClickListener implements View.OnClickListener {
    public final PhotoHuiActivity activity;

    public HuiToolbarClickListener(PhotoHuiActivity bActivity) {
        activity = bActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_ll) {
            // onBackPressed gives the same handling as the system back key, including any override
            // in PhotoHuiActivity.
            activity.onBackPressed();
        } else if (id == R.id.iv_setting) {
            // allSelected toggles select-all. Selecting marks every item as not normal, which is how
            // items are picked for removal.
            if (activity.allSelected) {
                activity.allSelected = false;
                PhotoHuiActivity.getHuiAdapter(activity).setAllSelected(false);
            } else {
                activity.allSelected = true;
                PhotoHuiActivity.getHuiAdapter(activity).setAllSelected(true);
            }
            // setAllSelected changes only the data, so the list has to be redrawn here.
            PhotoHuiActivity.getHuiAdapter(activity).notifyDataSetChanged();
        } else if (id == R.id.picture_restore) {
            ArrayList<Bitmap> selectedPictures = PhotoHuiActivity.getHuiAdapter(activity).getSelectedBitmaps();
            // The confirm dialog opens only when at least one item is selected. The count includes
            // selected items whose thumbnail is not cached.
            if (selectedPictures.size() > 0)
                PhotoHuiActivity.invokeShowConfirmDialog(activity, true, selectedPictures.size());
        } else if (id == R.id.picture_delete) {
            ArrayList<Bitmap> selectedPictures = PhotoHuiActivity.getHuiAdapter(activity).getSelectedBitmaps();
            // An empty selection leaves the tap silent, with no dialog and no message.
            if (selectedPictures.size() > 0)
                PhotoHuiActivity.invokeShowConfirmDialog(activity, false, selectedPictures.size());
        }
    }
}
