/*
 * Shows the notification list screen. onCreate makes the status bar translucent (or lets the
 * layout draw without limits on older systems), can switch to an immersive full-screen mode, lays
 * out the views, starts NotificationMonitorService and attaches a NotifyAdapter to the list. The
 * shared click listeners receive this activity. A data listener is registered with
 * IconAdapterRegistry for the lifetime of the activity and unregistered in onDestroy. When a child
 * screen returns result 1 and the stored KEY_NOTIFI flag is off, the screen backs out.
 */
package com.dornelor.cleaner.notifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.system.common.BaseIconAdapter;
import app.system.core.common.notifi.ItemClickListener;
import app.system.core.common.notifi.NotifyAdapter;
import app.system.core.common.notifi.NotifyDataListener;
import app.system.util.PrefsCache;
import app.cleaner.feature.main.common.IconAdapterRegistry;
import app.system.core.common.notifi.UiVisibilityListener;
import app.system.core.common.notifi.ViewClickListener;

import app.system.util.SettingsStore;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.MainActivity;

/**
 * 通知管理页
 */
public class NotifiActivity extends Activity {

    public NotifyAdapter adapter;
    public ListView listView;
    public TextView titleView;
    public ImageView settingButton;
    public TextView cleanButton;
    public RelativeLayout cleanButtonLayout;
    public LinearLayout titleBar;
    public TextView whiteEmptyText;
    /**
     * The same instance has to be passed to register in onCreate and to unregister in onDestroy,
     * so it is created once per activity.
     */
    public BaseIconAdapter listener = new NotifyDataListener(this);
    public View.OnClickListener clickListener = new ViewClickListener(this);

    /**
     * Static accessor through which helper listeners reach the list adapter.
     */
    public static NotifyAdapter getAdapter(NotifiActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the status bar is made translucent; before that, FLAG_LAYOUT_NO_LIMITS
        // lets the content extend under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        if (SettingsStore.getBooleanOrTrue(this, "KEY_IS_na")) {
            // Applied before setContentView, so the decor view already has the full-screen flags
            // when the layout is added.
            initWindow();
        }
        setContentView(R.layout.layout_notifi);
        // Must run before the lines below, which use the fields it assigns.
        initViews();
        startService(new Intent(this, NotificationMonitorService.class));
        titleView.setText(R.string.side_notifi);
        settingButton.setVisibility(View.VISIBLE);
        bindClicks();
        // 初始化列表
        adapter = new NotifyAdapter(this);
        listView.setAdapter(adapter);
        //注册监听
        IconAdapterRegistry.getInstance(this).register(listener);
    }

    public final void initWindow() {
        setSystemUiFlags(getWindow());
        // The system can clear immersive flags, so a listener on the decor view gets told of
        // visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
    }


    public final void bindClicks() {
        titleBar.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
        cleanButton.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 is what NotifiSettingActivity sets when it closes; a missing KEY_NOTIFI value
        // counts as true, so only an explicit false closes this screen.
        if (resultCode == 1) {
            if (!PrefsCache.getValue(this, "KEY_NOTIFI", true)) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        String from = getIntent().getStringExtra("from");
        // A launch marked with from=notifi opens MainActivity before finishing, so backing out of
        // it leads to the main screen.
        if ("notifi".equals(from)){
            startActivity(new Intent(NotifiActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        IconAdapterRegistry.getInstance(this).unregister(listener);
        super.onDestroy();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform status_bar_height dimension; if it is not found, the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        //设置透明状态栏时高度
        View statusBar = findViewById(R.id.view_title_bar);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // The spacer view takes the status-bar height so content starts below the translucent bar.
        layoutParams.height = getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);
        titleBar = ((LinearLayout) findViewById(R.id.ll_ll));
        listView = findViewById(R.id.list_si);
        titleView = findViewById(R.id.tv_title);
        settingButton = findViewById(R.id.iv_setting);
        whiteEmptyText = findViewById(R.id.white_wu);
        cleanButtonLayout = findViewById(R.id.notifi_button_rl);
        cleanButton = findViewById(R.id.notifi_button_clean);
    }

    //设置透明状态栏
    public final void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // on sets the translucent-status bit and off clears only that bit, leaving the other
            // window flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    //设置全屏
    public void setSystemUiFlags(Window window) {
        int visibility = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY brings the hidden bars back only briefly after a swipe; the older
            // branch uses LOW_PROFILE instead.
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    public void launchForResult(Class<?> activity, Bundle bundle, int requestCode) {
        final Intent intent = new Intent(this, activity);
        // The bundle's entries are added to the intent as extras.
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void launchForResult(Class<?> activity, int requestCode) {
        final Intent intent = new Intent(this, activity);
        startActivityForResult(intent, requestCode);
    }

}
