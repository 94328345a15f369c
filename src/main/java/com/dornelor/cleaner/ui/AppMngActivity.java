/*
 * Shows the installed apps in a list and lets the user tick apps and send each one to the system
 * uninstall dialog, filter the list by name, and flip between the title bar and a search bar.
 * onCreate copies the apps from the CleanApplication into allApps, sorts them and starts
 * ListPostTask on a background thread. Clicks and scrolling go to helper listener classes, which
 * read and change this activity's state through the static accessors at the end. A package-removed
 * receiver, registered in onCreate and unregistered in onDestroy, drops uninstalled apps from the
 * lists. The view fields are assigned by AppMngActivity_ViewBinding, so they must be bound before
 * onCreate uses them.
 */
package com.dornelor.cleaner.ui;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cleaner.adapter.AppListAdapter;
import app.clean.listener2.AppMngClickListener;
import app.clean.listener2.CleanAdRunnable;
import app.clean.listener2.ListPostTask;
import app.clean.listener2.ListScrollHider;
import app.clean.listener2.SearchAnimationListener;
import app.clean.listener2.TimeDescComparator;
import app.system.util.LogUtil;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppMngActivity extends BaseActivity {
    public AppListAdapter adapter;
    public CleanApplication app;
    /**
     * Full sorted app list; filterApps always searches this list, not what the adapter currently
     * shows.
     */
    public List<FileInfo> allApps;
    public View.OnClickListener clickListener = new AppMngClickListener(this);
    public ImageButton clear;
    public TextView bt_queren;
    public ListView listview;
    public LinearLayout ll_ll;
    public boolean searchMode;
    public Handler handler;
    public EditText search_edit_text;
    // The watcher that filters while the search bar is open.
    public TextWatcher searchWatcher;
    /**
     * Apps sent to the uninstall dialog by the latest uninstallSelected call; the receiver only
     * matches removed packages against this list.
     */
    public List<FileInfo> selectedApps;
    public TextView tv_title;
    public LinearLayout tongzhi;
    public ImageView iv_setting;
    /**
     * One list reused by every filterApps call: it is cleared and refilled, and the adapter is
     * given this same instance.
     */
    public List<FileInfo> filteredApps;
    public ImageView iv_touying;
    public RelativeLayout rl_install_data;
    public RelativeLayout rl_runing_time;
    public RelativeLayout rl_app_size;
    public TextView tv_install_data;
    public TextView tv_runing_time;
    public TextView tv_app_size;
    public ImageView iv_install_data;
    public ImageView iv_runing_time;
    public ImageView iv_app_size;
    public PackageRemovedReceiver packageReceiver;
    public IntentFilter packageFilter;

    public class PackageRemovedReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // A package-removed broadcast carries a "package:<name>" URI, so the scheme-specific
            // part is the bare package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            LogUtil.debug("aaaaa", "=====2卸载软件" + packageName);
            // A package removed outside this screen is not in selectedApps and leaves the lists
            // unchanged.
            Iterator selectedApp_iterator = AppMngActivity.this.selectedApps.iterator();
            while (selectedApp_iterator.hasNext()) {
                FileInfo fileInfo = (FileInfo) selectedApp_iterator.next();
                if (fileInfo.packageName.equals(packageName)) {
                    // The app is removed from the application's list, from allApps and from the
                    // adapter, so it stays gone after a reload or a new filter.
                    app.removeInstalledApp(fileInfo);
                    allApps.remove(fileInfo);
                    adapter.removeItem(fileInfo);
                    adapter.notifyDataSetChanged();
                    AndroidSdk.track("应用管理页面", "卸载成功", "", 1);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AndroidSdk.track("应用管理", "返回键返回", "", 1);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_mng);
        handler = new Handler();
        // The delayed CleanAdRunnable is posted only when the stored int "full_mng" is 1.
        if (SettingsStore.loadInt(this, "full_mng") == 1) {
            handler.postDelayed(new CleanAdRunnable(this), 600);
        }
        iv_setting.setImageResource(R.drawable.sousuo);
        iv_setting.setVisibility(View.VISIBLE);
        // The tongzhi view gets the status bar's height, so it works as a spacer under the status
        // bar.
        ViewGroup.LayoutParams layoutParams = tongzhi.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(layoutParams);
        tv_title.setText(getIntent().getStringExtra("title"));
        // The lists must exist before loadInstalledApps fills allApps and before the receiver can
        // run.
        selectedApps = new ArrayList<>();
        filteredApps = new ArrayList<>();
        allApps = new ArrayList<>();
        adapter = new AppListAdapter(this);
        listview.setAdapter(adapter);
        app = (CleanApplication) getApplication();
        // This needs app, which is assigned on the line above.
        loadInstalledApps();
        bindListeners();
        packageReceiver = new PackageRemovedReceiver();
        packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        System.out.println(Intent.ACTION_PACKAGE_REMOVED);
        // Package-removed intents carry a data URI, and a filter with no data scheme does not
        // match intents that have data.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        AndroidSdk.onResumeWithoutTransition(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(packageReceiver);
    }

    public final void loadAppsAsync() {
        // ListPostTask runs on a new plain thread, not through the handler.
        new Thread(new ListPostTask(this)).start();
    }

    /**
     * Resets isChecked on every app first, so no ticks are left over from an earlier visit. addAll
     * appends, so a second call would add each app twice.
     */
    public final void loadInstalledApps() {
        ArrayList<FileInfo> appList = app.getInstalledApps();
        Iterator appListIterator = appList.iterator();
        while (appListIterator.hasNext()) {
            ((FileInfo) appListIterator.next()).isChecked = false;
        }
        allApps.addAll(appList);
        Collections.sort(allApps, new TimeDescComparator());
        loadAppsAsync();
    }

    /**
     * All seven click targets share one AppMngClickListener.
     */
    public final void bindListeners() {
        ll_ll.setOnClickListener(clickListener);
        bt_queren.setOnClickListener(clickListener);
        iv_setting.setOnClickListener(clickListener);
        clear.setOnClickListener(clickListener);
        rl_install_data.setOnClickListener(clickListener);
        rl_runing_time.setOnClickListener(clickListener);
        rl_app_size.setOnClickListener(clickListener);
        listview.setOnScrollListener(new ListScrollHider(this));
    }

    // Flips between the search bar and the normal title bar.
    public final void toggleSearchBar() {
        final View searchContainer = findViewById(R.id.search_container);
        final View normalBar = findViewById(R.id.normal_bar);

        View frontView;
        View backView;
        // Whichever bar is hidden becomes the front view. For example, when the search bar is GONE
        // it rotates in from -90° to 0° while the normal bar rotates out from 0° to 90°, each over
        // 500 ms.
        if (searchContainer.getVisibility() == View.GONE) {
            frontView = searchContainer;
            backView = normalBar;
        } else {
            frontView = normalBar;
            backView = searchContainer;
        }
        ObjectAnimator frontAnimator = ObjectAnimator.ofFloat(frontView, "rotationY", -90f, 0f);
        frontAnimator.setDuration(500);
        frontAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backView, "rotationY", 0f, 90f);
        backAnimator.setDuration(500);
        backAnimator.setInterpolator(new LinearInterpolator());
        // Only the back animation is started here; frontAnimator goes to SearchAnimationListener
        // along with both views, so the second half of the flip relies on that listener.
        backAnimator.addListener(new SearchAnimationListener(this,
                backView, frontView, frontAnimator));
        backAnimator.start();
    }

    /**
     * Builds selectedApps again from the adapter's ticked items and starts one ACTION_DELETE
     * activity per ticked app. For example, three ticked apps launch three uninstall dialogs in a
     * row.
     */
    public final void uninstallSelected() {
        selectedApps.clear();
        for (FileInfo app : adapter.getItems()) {
            if (app.isChecked) {
                selectedApps.add(app);
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + app.packageName));
                startActivity(intent);
            }
        }
    }

    /**
     * The match is a case-sensitive substring test on name. An empty keyword matches every app,
     * because contains("") is true.
     */
    public final void filterApps(String keyword) {
        filteredApps.clear();
        for (FileInfo app : allApps) {
            if (app.name.contains(keyword)) {
                filteredApps.add(app);
            }
        }
        adapter.setItems(filteredApps);
        adapter.notifyDataSetChanged();
    }

    /**
     * These static accessors give the helper listener and task classes access to the activity's
     * fields.
     */
    public static boolean isSearchMode(AppMngActivity activity) {
        return activity.searchMode;
    }

    public static void filterApps(AppMngActivity activity, String keyword) {
        activity.filterApps(keyword);
    }

    public static List getFilteredApps(AppMngActivity activity) {
        return activity.filteredApps;
    }

    public static void toggleSearchBar(AppMngActivity activity) {
        activity.toggleSearchBar();
    }

    public static void uninstallSelected(AppMngActivity activity) {
        activity.uninstallSelected();
    }

    public static Handler getHandler(AppMngActivity activity) {
        return activity.handler;
    }

    public static AppListAdapter getAdapter(AppMngActivity activity) {
        return activity.adapter;
    }

    public static List<FileInfo> getAllApps(AppMngActivity activity) {
        return activity.allApps;
    }

    public static CleanApplication getApp(AppMngActivity activity) {
        return activity.app;
    }

    public static List getSelectedApps(AppMngActivity activity) {
        return activity.selectedApps;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSearchMode(AppMngActivity activity, boolean searchMode) {
        activity.searchMode = searchMode;
        return searchMode;
    }
}
