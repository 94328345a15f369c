/*
 * Opens the activity's pager on the whole group, passing the adapter's full pictures list; taps
 * are ignored while the activity's isLoaded is true.
 */
package app.photo.grid;

import android.view.View;

public class PictureClickListener implements View.OnClickListener{
    public final PhotoGroupAdapter.PictureAdapter adapter;

    public PictureClickListener(PhotoGroupAdapter.PictureAdapter bAdapter) {
        adapter = bAdapter;
    }

    @Override
    public void onClick(View v) {
        if (PhotoGroupAdapter.getActivity(adapter.outer).isLoaded)
            return;
        PhotoGroupAdapter.getActivity(adapter.outer).showPager(adapter.pictures);
    }
}
