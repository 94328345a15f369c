/*
 * Notification whitelist settings screen, built on the same layout as the notification list with
 * the clean button hidden. The check icon and the settings panel follow the stored KEY_NOTIFI
 * flag. Installed apps are loaded and the ones in the notification table are flagged as
 * whitelisted. The list is reordered so apps not on the whitelist come first, then handed to
 * SettingAdapter. Going back returns result 1 to the caller.
 */
package com.dornelor.cleaner.notifi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.system.util.PrefsCache;
import app.system.core.common.notifi.SettingAdapter;
import app.system.core.common.notifi.SettingClickListener;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知白名单设置页
 */
public class NotifiSettingActivity extends BaseActivity {

    public SettingAdapter adapter;
    public ListView listView;
    public TextView titleView;
    public LinearLayout titleBar;
    public ImageView settingButton;
    public View settingPanel;
    public RelativeLayout cleanButtonLayout;
    public CleanApplication app;
    public List<String> whiteList;
    public ArrayList<FileInfo> files;
    public View.OnClickListener clickListener = new SettingClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notifi);
        initViews();
        app = (CleanApplication) getApplication();
        titleView.setText(R.string.side_notifi);
        settingButton.setVisibility(View.VISIBLE);
        cleanButtonLayout.setVisibility(View.GONE);
        // When KEY_NOTIFI is enabled (or missing), the checked icon is shown and the panel is
        // hidden; when it is disabled, the reverse.
        if (PrefsCache.getValue(this, "KEY_NOTIFI", true)) {
            settingButton.setImageResource(R.drawable.check_p);
            settingPanel.setVisibility(View.GONE);
        } else {
            settingButton.setImageResource(R.drawable.check_n);
            settingPanel.setVisibility(View.VISIBLE);
        }

        //适配器
        adapter = new SettingAdapter(this);
        //从app2取应用数据
        files = app.getInstalledApps();
        //过渡的集合
        List<FileInfo> temp = new ArrayList<>();
        whiteList = CleanDBHelper.getInstance(this).getPackageNames(CleanDBHelper.TableType.Notification);
        //过滤出不在白名单中的数据
        for (FileInfo info : files) {
            // A linear lookup in the list for each app, so the cost grows with apps times
            // whitelist size.
            if (!whiteList.contains(info.packageName)) {
                temp.add(info);
            } else {
                // Whitelisted entries are flagged on the FileInfo objects themselves, which the
                // adapter receives.
                info.isnotifiWhiteList = true;
            }
        }
        //移除不在白名单中的数据
        files.removeAll(temp);
        //将不在白名单中数据放到列表头部
        files.addAll(0,temp);
        //将数据放入适配器
        adapter.setData(files);
        //设置adapter
        listView.setAdapter(adapter);
        //事件
        bindClicks();
    }

    @Override
    public void initViews() {
        titleBar = ((LinearLayout) findViewById(R.id.ll_ll));
        listView = findViewById(R.id.list_si);
        titleView = findViewById(R.id.tv_title);
        settingButton = findViewById(R.id.iv_setting);
        settingPanel = findViewById(R.id.view_set);
        cleanButtonLayout = findViewById(R.id.notifi_button_rl);
    }

    public final void bindClicks() {
        titleBar.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        // Result 1 lets NotifiActivity check KEY_NOTIFI again and close itself if the flag is now
        // off.
        setResult(1);
        finish();
    }
}
