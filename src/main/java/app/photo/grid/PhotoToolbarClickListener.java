/*
 * Routes taps on the photo grid's toolbar and pager controls to PhotoActivity. The controls are
 * back, opening PhotoHuiActivity, deleting the selected pictures after a confirmation, and closing
 * the full-screen pager. It keeps no state of its own and reads the selection from the activity's
 * adapter at tap time.
 */
package app.photo.grid;

import android.graphics.Bitmap;
import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.PhotoActivity;
import com.dornelor.cleaner.photo.PhotoHuiActivity;

import java.util.ArrayList;

public class PhotoToolbarClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public PhotoToolbarClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_ll:
                activity.onBackPressed();
                break;
            case R.id.iv_setting:
                // Opens PhotoHuiActivity with request code 1.
                activity.openActivityForResult(PhotoHuiActivity.class, 1);
                break;
            case R.id.picture_button:
                // The selection is fetched on every tap, so the size check below sees the list as
                // it is at that moment.
                ArrayList<Bitmap> bitmaps = PhotoActivity.getAdapter(activity).getSelectedBitmaps();
                // An empty selection only shows a toast; otherwise deletion waits for the confirm
                // dialog.
                if (bitmaps.size() == 0) {
                    activity.showToast(activity.getString(R.string.picture_3));
                } else {
                    PhotoActivity.showDeleteConfirm(activity, bitmaps);
                }
                break;
            case R.id.pic_pager_left:
                activity.pagerLayout.setVisibility(View.GONE);
                // Detaches the pager adapter when the pager is hidden, then refreshes the grid.
                activity.photoPager.setAdapter(null);
                PhotoActivity.getAdapter(activity).notifyDataSetChanged();
                break;
        }
    }
}
