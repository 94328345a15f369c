/*
 * Toggles an app's whitelist membership when its row in IgnoreListAdapter is clicked. It flips the
 * item's isWhiteList flag and passes the item to CleanApplication.updateRunningApp. It then
 * redraws the row's image and status and shows a toast of the app name followed by a join or
 * remove text. Finally it adds or removes the package name through SettingsStore.
 */
package app.cleaner.adapter;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.CleanApplication;

import app.system.util.SettingsStore;

public class WhiteListClickListener implements View.OnClickListener {
    public final IgnoreListAdapter adapter;
    public final FileInfo info;
    public final IgnoreListAdapter.IgnoreViewHolder holder;

    public WhiteListClickListener(IgnoreListAdapter adapter, FileInfo info, IgnoreListAdapter.IgnoreViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so updateRunningApp and the branch below both see the new
        // state; the cast that follows requires the application object to be a CleanApplication.
        info.isWhiteList = !info.isWhiteList;
        ((CleanApplication) IgnoreListAdapter.contextForAdding(adapter).getApplicationContext()).updateRunningApp(info);

        if (info.isWhiteList) {
            holder.check.setImageResource(R.drawable.ignore_n);
            SettingsStore.addIgnored(IgnoreListAdapter.contextForAdding(adapter), info.packageName);
            holder.status.setText(R.string.baimingdan_t);
            adapter.showToast(info.name + IgnoreListAdapter.contextForJoinText(adapter).getText(R.string.join_bai));
            // A tracking event is sent only when an app is added to the whitelist, not when it is
            // removed.
            AndroidSdk.track("白名单页面", "选中"+info.name, "", 1);
        } else {
            holder.check.setImageResource(R.drawable.ignore_p);
            holder.status.setText(R.string.baimingdan_f);
            adapter.showToast(info.name + IgnoreListAdapter.contextForRemoveText(adapter).getText(R.string.remove_bai));
            SettingsStore.removeIgnored(IgnoreListAdapter.contextForRemoving(adapter), info.packageName);
        }
    }
}
