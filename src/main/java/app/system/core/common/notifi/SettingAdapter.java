/*
 * Lists FileInfo apps with a check image on each row, and the adapter itself is the click listener
 * for every check. A tap finds its app through the view's tag, flips isnotifiWhiteList in memory,
 * and adds or removes the package in CleanDBHelper's Notification table to match before redrawing.
 * data stays null until setData is called.
 */
package app.system.core.common.notifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.notifi.CleanDBHelper;
import com.dornelor.cleaner.notifi.NotifiSettingActivity;

import java.util.List;

/**
 * Installed apps with a switch each; an app switched on has its notifications cleaned. The switch
 * is stored at once through CleanDBHelper.
 */
public class SettingAdapter extends BaseAdapter implements View.OnClickListener {
    public final NotifiSettingActivity activity;
    /**
     * Held by reference, so the flips made in onClick also show in the caller's list.
     */
    public List<FileInfo> data;

    public SettingAdapter(NotifiSettingActivity activity) {
        this.activity = activity;
    }

    public void setData(List<FileInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null before setData, in which case the list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public FileInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_notifi_setting_item, parent, false);
        FileInfo info = getItem(position);
        ((ImageView) convertView.findViewById(R.id.notifi_setting_icon)).setImageDrawable(info.icon);
        ((TextView) convertView.findViewById(R.id.notifi_setting_name)).setText(info.name);
        ImageView check = convertView.findViewById(R.id.notifi_setting_check);
        check.setImageResource(info.isnotifiWhiteList ? R.drawable.check_p : R.drawable.check_n);
        // The tag is reset on each bind, so a recycled check always points at the app of its
        // current row.
        check.setTag(info);
        // The same listener instance serves every row.
        check.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        FileInfo info = (FileInfo) view.getTag();
        // Memory is flipped first and the table then follows the new value: true adds the package,
        // false removes it.
        info.isnotifiWhiteList = !info.isnotifiWhiteList;
        if (info.isnotifiWhiteList)
            CleanDBHelper.getInstance(activity).addPackage(CleanDBHelper.TableType.Notification, info.packageName);
        else
            CleanDBHelper.getInstance(activity).removePackage(CleanDBHelper.TableType.Notification, info.packageName);
        // Redraws every row, so the check image matches the flipped flag.
        notifyDataSetChanged();
    }
}
