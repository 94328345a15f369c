/*
 * Keeps the pager header in step with the selected page: the title shows the 1-based position over
 * the item count, and the check icon shows whether that item's isNormal flag is set.
 */
package app.photo.grid;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoActivity activity;
    public final ArrayList items;

    public PageChangeListener(PhotoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pagerTitle.setText((position + 1) + "/" + items.size());
        Log.e("pager", position + "=2");
        // Returns when position is past the last item, for example 5 with 5 items, so items.get is
        // not reached, though the title above has already been set.
        if (position > items.size() - 1) {
            return;
        }
        if (((ImageInfo) items.get(position)).isNormal) {
            activity.pagerCheckIcon.setImageResource(R.drawable.cl_noral);
        } else {
            activity.pagerCheckIcon.setImageResource(R.drawable.cl_pass);
        }
    }
}
