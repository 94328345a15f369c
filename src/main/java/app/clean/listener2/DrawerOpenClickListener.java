package app.clean.listener2;

import android.view.Gravity;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;

/**
 * Hamburger icon click — opens the start-side navigation drawer.
 * Tracks an analytics event for sidebar clicks.
 */
public class DrawerOpenClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AndroidSdk.track("主界面", "标题栏", "侧边栏点击次数", 1);
        // Gravity.START follows the layout direction, so in right-to-left layouts this opens the
        // right-hand drawer.
        activity.drawer_layout.openDrawer(Gravity.START);
    }
}
