/*
 * Serves the activity's list of prebuilt page views to a pager: the count is the list size,
 * instantiateItem adds the view at that index, and destroyItem removes it again.
 */
package app.photo.grid;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dornelor.cleaner.photo.PhotoActivity;

public class PhotoPagerAdapter extends PagerAdapter {
    public final PhotoActivity activity;

    public PhotoPagerAdapter(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return PhotoActivity.getPagerViews(activity).size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-add all
        // pages, so views removed from the list do not linger.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) PhotoActivity.getPagerViews(activity).get(position), 0);
        return PhotoActivity.getPagerViews(activity).get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
