/*
 * Shows date-grouped pictures as rows, each with a days-remaining label and an inner three-column
 * grid of thumbnails built by bindGroup. Thumbnails live in a shared LRU cache keyed by
 * backFilePath and are loaded by DateThumbnailLoadTask threads whose results return through
 * handler. Selection is each ImageInfo's isNormal flag, false meaning selected.
 */
package app.photo.grid;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.MyGridLayoutManager;
import com.dornelor.cleaner.photo.PhotoHuiActivity;

import app.util.DimenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateGroupAdapter extends RecyclerView.Adapter<DateGroupAdapter.DateGroupViewHolder>{
    public ArrayList<ArrayList<ImageInfo>> groups;
    public PhotoHuiActivity activity;
    /**
     * Budget is a quarter of the maximum heap in kilobytes, the unit DateBitmapCache.sizeOf counts
     * in; a 256 MB heap gives 262144 / 4 = 65536 KB.
     */
    public LruCache thumbnailCache = new DateBitmapCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024) / 4); // 照片的缓存
    public PhotoManager store;
    public BinTaskCallback callback;
    public Handler handler;
    public MyGridLayoutManager layoutManager;

    public DateGroupAdapter(PhotoHuiActivity bActivity, ArrayList<ArrayList<ImageInfo>> bGroups, PhotoManager bStore, Handler bHandler) {
        handler = bHandler;
        activity = bActivity;
        store = bStore;
        groups = bGroups;
    }

    public static PhotoHuiActivity getActivity(DateGroupAdapter adapter) {
        return adapter.activity;
    }

    public static BinTaskCallback getCallback(DateGroupAdapter adapter) {
        return adapter.callback;
    }

    public static PhotoManager getStore(DateGroupAdapter adapter) {
        return adapter.store;
    }

    public static Handler getHandler(DateGroupAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public DateGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateGroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(DateGroupViewHolder holder, int position) {
        ArrayList<ImageInfo> group = groups.get(position);
        // The header is made visible on every bind because row holders are reused.
        holder.header.setVisibility(View.VISIBLE);
        bindGroup(holder, group);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Sets callback before the thread starts, because RestoreSelectedTask reads it through
     * getCallback.
     */
    public void startRestore(BinTaskCallback bCallback) {
        callback = bCallback;
        new Thread(new RestoreSelectedTask(this)).start();
    }

    /**
     * selectAll true clears isNormal on every item, marking all selected; false sets it on every
     * item. No notify call follows, so visible icons change only on their next bind.
     */
    public void setAllSelected(boolean selectAll) {
        for (ArrayList<ImageInfo> g : groups) {
            for (ImageInfo i : g) {
                if (selectAll) {
                    i.isNormal = false;
                    continue;
                }
                i.isNormal = true;
            }
        }
    }

    /**
     * Same as startRestore but runs DeleteSelectedTask, which deletes through deleteItem instead of
     * restore.
     */
    public void startDelete(BinTaskCallback bCallback) {
        callback = bCallback;
        new Thread(new DeleteSelectedTask(this)).start();
    }

    /**
     * Collects the cached thumbnail of each item whose isNormal is false, in group order; an item
     * never loaded or already evicted adds null, since LruCache.get returns null on a miss.
     */
    public ArrayList<Bitmap> getSelectedBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (ArrayList<ImageInfo> g : groups) {
            for (ImageInfo i : g) {
                if (!i.isNormal) {
                    bitmaps.add((Bitmap) thumbnailCache.get(i.backFilePath));
                }
            }
        }
        return bitmaps;
    }

    /**
     * Handed to startRestore and startDelete, which store it in callback before their task threads
     * start.
     */
    public interface BinTaskCallback {
        void onProgress(long fileSize);
        void onGroupsReady(ArrayList<ArrayList<ImageInfo>> groups);
    }

    class DateGroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView remainingText;
        public LinearLayout header;

        public DateGroupViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyc);
            header = itemView.findViewById(R.id.recychui);
            remainingText = itemView.findViewById(R.id.recyc_shengyu);
        }
    }

    /**
     * Inner grid adapter for one group; outer gives DateCheckClickListener and
     * DateThumbnailLoadTask access to the enclosing adapter's fields.
     */
    class DatePictureAdapter extends RecyclerView.Adapter<DatePictureAdapter.DatePictureViewHolder> {
        public ArrayList<ImageInfo> pictures;
        final DateGroupAdapter outer = DateGroupAdapter.this;

        public DatePictureAdapter(ArrayList<ImageInfo> pictures) {
            this.pictures = pictures;
        }

        @Override
        public DatePictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DatePictureViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_picture_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final DatePictureViewHolder holder, int position) {
            ImageInfo item = pictures.get(position);

            // This grid never marks a best picture, so the badge is hidden on every bind.
            holder.bestView.setVisibility(View.INVISIBLE);

            // 标记图
            if (item.isNormal)
                holder.checkView.setImageResource(R.drawable.cl_noral);
            else
                holder.checkView.setImageResource(R.drawable.cl_pass);

            // 图片
            Bitmap bitmap = getCachedBitmap(item.backFilePath);
            // On a cache miss a new thread loads the thumbnail, and the holder keeps its previous
            // image until the result is posted back.
            if (bitmap != null)
                holder.icon.setImageBitmap(bitmap);
            else
                new Thread(new DateThumbnailLoadTask(this, item, holder)).start();
            // The tag holds the item's name while the cache key is backFilePath;
            // DateThumbnailSetter compares this tag to drop a result once the holder shows another
            // item.
            holder.icon.setTag(item.name);

            holder.checkView.setOnClickListener(new DateCheckClickListener(this, item, holder));
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        class DatePictureViewHolder extends RecyclerView.ViewHolder {
            public ImageView bestView;
            public ImageView checkView;
            public ImageView icon;

            public DatePictureViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.picture_icon);
                checkView = itemView.findViewById(R.id.picture_check);
                bestView = itemView.findViewById(R.id.picture_best);
            }
        }

        /**
         * Stores only when the key is absent and the bitmap is non-null, since LruCache rejects
         * null values; an existing entry is kept, not replaced.
         */
        public void cacheBitmap(String name, Bitmap bitmap) {
            if (getCachedBitmap(name) == null) {
                if (bitmap != null)
                    thumbnailCache.put(name, bitmap);
            }
        }

        public Bitmap getCachedBitmap(String name) {
            return (Bitmap) thumbnailCache.get(name);
        }
    }

    public final void bindGroup(DateGroupViewHolder holder, ArrayList<ImageInfo> items){
        // 按路径中的日期计算 7 天内剩余的天数
        long currentTimeMillis = System.currentTimeMillis();
        // Finds the first year-month-day run in the path; one-digit month or day is allowed, and
        // SimpleDateFormat parsing accepts it despite the MM and dd pattern.
        Pattern p = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");
        // Defaults to now, so a path with no date gives the full seven days.
        long setTime = currentTimeMillis ;
        // An empty group skips the label, so the holder keeps whatever text an earlier row left in
        // it.
        if (items.size() > 0) {
            Matcher m = p.matcher(items.get(0).backFilePath);
            if (m.find()) {
                Calendar c = Calendar.getInstance();
                try {
                    // If parsing fails, c keeps the current time from getInstance and the label
                    // matches the no-date case.
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(m.group()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setTime = c.getTimeInMillis();
            }
            // Subtracts the file's age from seven days in millis and adds one; for a path dated
            // two days back the argument is 604800000 - 172800000 = 432000000 ms, five days,
            // before millisToDays converts it.
            int days = DimenUtil.millisToDays((7 * 24 * 60 * 60 * 1000) - (currentTimeMillis - setTime)) + 1;
            holder.remainingText.setText(activity.getString(R.string.picture_7) + days + activity.getString(R.string.picture_8));
        }
        holder.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // A new three-column layout manager is made per bind; the field keeps only the latest.
        layoutManager = new MyGridLayoutManager(activity, 3);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(new DatePictureAdapter(items));
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

}
