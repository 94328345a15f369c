/*
 * Binds FileInfo rows to an icon, a name, a formatted size and a checked image, and reuses
 * recycled views through a tagged holder.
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

public class SoftListAdapter extends BaseListAdapter<FileInfo> {

	public SoftListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		FileInfo fileInfo = getItem(position);
		if (view == null) {
			// A fresh row is built only when no recycled view is offered; its holder is stored as
			// the tag so later reuse skips the findViewById lookups.
			view = inflater.inflate(R.layout.layout_soft_list_item, null);
			holder = new ViewHolder();
			holder.checkBox = view.findViewById(R.id.check_iv);
			holder.iconView = view.findViewById(R.id.icon_iv);
			holder.nameView = view.findViewById(R.id.appname_tv);
			holder.sizeView = view.findViewById(R.id.size_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if(fileInfo.isChecked ){
			holder.checkBox.setImageResource(R.drawable.cl_pass);
		}else{
			holder.checkBox.setImageResource(R.drawable.cl_noral);
		}


		// Both listeners are created on every bind, because a recycled view would otherwise keep
		// acting on the FileInfo it showed before.
		view.setOnClickListener(new SoftRowClickListener(this, fileInfo, holder));
		holder.checkBox.setOnClickListener(new CheckClickListener(this, fileInfo, holder));


		holder.iconView.setImageDrawable(fileInfo.icon);
		holder.nameView.setText(fileInfo.name);
		holder.sizeView.setText(SizeFormatter.formatSize(fileInfo.size));

		return view;
	}


	/**
	 * Caches the four child views of one row layout.
	 */
	public class ViewHolder {
		public ImageView checkBox;
		public ImageView iconView;
		public TextView nameView;
		public TextView sizeView;
	}

}
