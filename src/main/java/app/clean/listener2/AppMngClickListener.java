package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.AppMngActivity;

import java.util.Collections;

/**
 * Handles all click interactions on the AppMngActivity.
 *
 * Covers:
 * - Back button (ll_ll): analytics + finish.
 * - Uninstall button (bt_queren): analytics + trigger uninstall.
 * - Toolbar icons (clear, iv_setting): toggle search bar.
 * - Sort by install date (rl_install_data): sort + update icons.
 * - Sort by running time (rl_runing_time): sort + update icons.
 * - Sort by app size (rl_app_size): sort + update icons.
 *
 * Sorting uses Collections.sort on both lists,
 * then updates the adapter with either full or filtered list
 * based on whether search is active.
 */
public class AppMngClickListener implements View.OnClickListener {

    public final AppMngActivity activity;

    public AppMngClickListener(AppMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_queren:
                // The uninstall event is tagged with the active sort, which is the one whose
                // indicator icon is visible.
                if (activity.iv_install_data.getVisibility() == View.VISIBLE) {
                    AndroidSdk.track("应用管理", "安装日期", "卸载点击", 1);
                }
                if (activity.iv_runing_time.getVisibility() == View.VISIBLE) {
                    AndroidSdk.track("应用管理", "使用频率", "卸载点击", 1);
                }
                if (activity.iv_app_size.getVisibility() == View.VISIBLE) {
                    AndroidSdk.track("应用管理", "文件大小", "卸载点击", 1);
                }
                AppMngActivity.uninstallSelected(activity);
                break;

            // Both the clear icon and the settings icon toggle the search bar.
            case R.id.clear:
            case R.id.iv_setting:
                AppMngActivity.toggleSearchBar(activity);
                break;

            case R.id.ll_ll:
                AndroidSdk.track("应用管理", "左上角返回", "", 1);
                activity.finish();
                break;

            // Each sort case gives its own label full white, dims the other two to white_50, and
            // shows only its own indicator. The uninstall tracking reads those indicators, so
            // exactly one must stay visible.
            case R.id.rl_install_data:
                AndroidSdk.track("应用管理", "安装日期", "展示次数", 1);
                activity.tv_install_data.setTextColor(activity.getResources().getColorStateList(R.color.white));
                activity.tv_runing_time.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.tv_app_size.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.iv_install_data.setVisibility(View.VISIBLE);
                activity.iv_runing_time.setVisibility(View.INVISIBLE);
                activity.iv_app_size.setVisibility(View.INVISIBLE);
                // Both lists are sorted, so the order stays the same when the adapter switches
                // between the full and the filtered list.
                Collections.sort(AppMngActivity.getAllApps(activity), new TimeDescComparator());
                Collections.sort(AppMngActivity.getFilteredApps(activity), new TimeDescComparator());
                // When isSearchMode is false the adapter shows the full list; otherwise it shows the
                // filtered one. SearchAnimationListener sets isSearchMode to true when it clears the
                // search text.
                if (!AppMngActivity.isSearchMode(activity)) {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getAllApps(activity));
                } else {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getFilteredApps(activity));
                }
                // The adapter is notified after setItems even if the same list instance is reused,
                // because sorting reorders it in place.
                AppMngActivity.getAdapter(activity).notifyDataSetChanged();
                break;

            // Same steps as the install-date case, with RunningTimeComparator and the running-time
            // label and indicator.
            case R.id.rl_runing_time:
                AndroidSdk.track("应用管理", "使用频率", "展示次数", 1);
                activity.tv_install_data.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.tv_runing_time.setTextColor(activity.getResources().getColorStateList(R.color.white));
                activity.tv_app_size.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.iv_install_data.setVisibility(View.INVISIBLE);
                activity.iv_runing_time.setVisibility(View.VISIBLE);
                activity.iv_app_size.setVisibility(View.INVISIBLE);
                Collections.sort(AppMngActivity.getAllApps(activity), new RunningTimeComparator());
                Collections.sort(AppMngActivity.getFilteredApps(activity), new RunningTimeComparator());
                if (!AppMngActivity.isSearchMode(activity)) {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getAllApps(activity));
                } else {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getFilteredApps(activity));
                }
                AppMngActivity.getAdapter(activity).notifyDataSetChanged();
                break;

            // Same steps as the install-date case, with FileSizeDescComparator and the app-size
            // label and indicator.
            case R.id.rl_app_size:
                AndroidSdk.track("应用管理", "文件大小", "展示次数", 1);
                activity.tv_install_data.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.tv_runing_time.setTextColor(activity.getResources().getColorStateList(R.color.white_50));
                activity.tv_app_size.setTextColor(activity.getResources().getColorStateList(R.color.white));
                activity.iv_install_data.setVisibility(View.INVISIBLE);
                activity.iv_runing_time.setVisibility(View.INVISIBLE);
                activity.iv_app_size.setVisibility(View.VISIBLE);
                Collections.sort(AppMngActivity.getAllApps(activity), new FileSizeDescComparator());
                Collections.sort(AppMngActivity.getFilteredApps(activity), new FileSizeDescComparator());
                if (!AppMngActivity.isSearchMode(activity)) {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getAllApps(activity));
                } else {
                    AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getFilteredApps(activity));
                }
                AppMngActivity.getAdapter(activity).notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
