/*
 * Binds FileInfo items to app rows that show a check mark, icon, name, formatted time and a size
 * string. Recycled row views are reused through a holder kept in the view's tag. Each bind
 * installs a fresh AppCheckClickListener, so a row click toggles the item now shown in that row.
 */
package app.cleaner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ui.BaseListAdapter;
import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class AppListAdapter extends BaseListAdapter<FileInfo> {

	public AppListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileInfo info = getItem(position);
		AppViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.layout_appmng_item, null);
			holder = new AppViewHolder();
			holder.check = convertView.findViewById(R.id.check);
			holder.icon = convertView.findViewById(R.id.titl_iv);
			holder.label = convertView.findViewById(R.id.tv_app_lable);
			holder.time = convertView.findViewById(R.id.tv_app_time);
			holder.size = convertView.findViewById(R.id.tv_app_size);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}

		// The check image is set on every bind because a recycled view may still show the previous
		// item's state.
		if (info.isChecked)
			holder.check.setImageResource(R.drawable.cl_pass);
		else
			holder.check.setImageResource(R.drawable.cl_noral);
		// Replaced on each bind so the listener refers to this position's item, not one bound
		// earlier to the same view.
		convertView.setOnClickListener(new AppCheckClickListener(this, info, holder));

		holder.icon.setImageDrawable(info.icon);
		holder.label.setText(info.name);
		holder.size.setText(context.getString(R.string.app_mng_s,
				SizeFormatter.formatSize(info.size)));
		holder.time.setText(SizeFormatter.formatTime(info.time));
		return convertView;
	}

	public class AppViewHolder {
		public ImageView check;
		public ImageView icon;
		public TextView label;
		public TextView time;
		public TextView size;
	}

}
