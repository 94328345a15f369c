/*
 * Binds FileInfo items to file rows that show a name, icon, check image and formatted size. The
 * row's views are kept in a holder stored on the view's tag. Each bind attaches two fresh
 * listeners, one on the row and one on the check image, and both toggle the same item's checked
 * flag.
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

public class FileListAdapter extends BaseListAdapter<FileInfo> {

    public FileListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FileInfo info = getItem(position);

        FileViewHolder holder;
        // Only a newly inflated row needs its child views looked up; a recycled one reuses the
        // holder from its tag.
        if (null == convertView) {
            holder = new FileViewHolder();
            convertView = inflater.inflate(R.layout.layout_file_item, null);
            holder.name = convertView.findViewById(R.id.appname_tv);
            holder.icon = convertView.findViewById(R.id.icon_iv);
            holder.check = convertView.findViewById(R.id.check_iv);
            holder.size = convertView.findViewById(R.id.size_tv);
            convertView.setTag(holder);
        } else {
            holder = (FileViewHolder) convertView.getTag();
        }

        holder.name.setText(info.name);

        holder.icon.setImageDrawable(info.icon);

        if (info.isChecked)
            holder.check.setImageResource(R.drawable.cl_pass);
        else
            holder.check.setImageResource(R.drawable.cl_noral);

        // Both listeners are recreated on each bind because a recycled view may now show a
        // different item.
        convertView.setOnClickListener(new FileCheckClickListener(this, info, holder));
        holder.check.setOnClickListener(new FileCheckImageListener(this, info, holder));
        holder.size.setText(SizeFormatter.formatSize(info.size));

        return convertView;
    }

    public class FileViewHolder {
        public TextView name;
        public ImageView icon;
        public ImageView check;
        public TextView size;
    }

}
