/*
 * Toggles the isNormal flag of the image on the current pager page, shows the matching check icon
 * (cl_noral when set, cl_pass when cleared), and asks the activity to update its summary.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

public class SelectClickListener implements View.OnClickListener {
    public final PhotoActivity activity;
    public final ArrayList items;

    public SelectClickListener(PhotoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // The pager's current page indexes items directly, so the two must stay aligned.
        int currentItem = activity.photoPager.getCurrentItem();
        ((ImageInfo) items.get(currentItem)).isNormal = !((ImageInfo) items.get(currentItem)).isNormal;
        if (((ImageInfo) items.get(currentItem)).isNormal) {
            activity.pagerCheckIcon.setImageResource(R.drawable.cl_noral);
        } else {
            activity.pagerCheckIcon.setImageResource(R.drawable.cl_pass);
        }
        activity.updateSummary();
    }
}
