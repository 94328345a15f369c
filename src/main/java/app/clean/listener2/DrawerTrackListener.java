/*
 * Records one analytics event each time the navigation drawer finishes opening. Closing, sliding
 * and state changes are ignored, so drags that never fully open it are not counted.
 */
package app.clean.listener2;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;

/** Drawer event listener for analytics. */
public class DrawerTrackListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public DrawerTrackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {}

    @Override
    public void onDrawerOpened(View drawerView) {
        // The third argument is empty, and each completed open adds a count of 1.
        AndroidSdk.track("侧边栏", "展示次数", "", 1);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override
    public void onDrawerStateChanged(int newState) {}
}
