/*
 * Shows groups of pictures as rows, each with a date label from its first item and an inner
 * three-column grid that badges the first isNormal item as best. Thumbnails load on
 * ThumbnailLoadTask threads and reach a shared LRU cache, keyed by item name, through handler.
 * Selection is the isNormal flag, false meaning selected; getSelectedBitmaps reads it, and
 * startRemoveSelected runs a RemoveSelectedTask thread.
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
import android.widget.TextView;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.MyGridLayoutManager;
import com.dornelor.cleaner.photo.PhotoActivity;

import java.util.ArrayList;

public class PhotoGroupAdapter extends RecyclerView.Adapter<PhotoGroupAdapter.GroupViewHolder> {
    public ArrayList<ArrayList<ImageInfo>> groups;
    public PhotoActivity activity;
    /**
     * A quarter of the maximum heap in kilobytes, the unit BitmapCache.sizeOf counts in.
     */
    public LruCache thumbnailCache = new BitmapCache(this, (int) (Runtime.getRuntime().maxMemory() / 1024) / 4); // 照片的缓存
    public PhotoManager store;
    public GroupRemoveCallback callback;
    public Handler handler;
    public MyGridLayoutManager layoutManager;

    public PhotoGroupAdapter(PhotoActivity bActivity, ArrayList<ArrayList<ImageInfo>> bGroups, PhotoManager bStore, Handler bHandler) {
        handler = bHandler;
        activity = bActivity;
        store = bStore;
        groups = bGroups;
    }

    public static PhotoActivity getActivity(PhotoGroupAdapter adapter) {
        return adapter.activity;
    }

    public static GroupRemoveCallback getCallback(PhotoGroupAdapter adapter) {
        return adapter.callback;
    }

    public static PhotoManager getStore(PhotoGroupAdapter adapter) {
        return adapter.store;
    }

    public static Handler getHandler(PhotoGroupAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        ArrayList<ImageInfo> group = groups.get(position);
        bindGroup(holder, group);
    }

    /**
     * Swaps the list reference without notifying, so rows refresh only when a notify call follows.
     */
    public void setGroups(ArrayList<ArrayList<ImageInfo>> bGroups) {
        groups = bGroups;
    }

    /**
     * Groups with one or no picture are gathered first and removed afterwards, since removing
     * inside the for-each would throw ConcurrentModificationException; notifyDataSetChanged then
     * redraws every row.
     */
    public void removeSingleItemGroups() {
        ArrayList<ArrayList<ImageInfo>> singleList = new ArrayList<>();
        for (ArrayList<ImageInfo> group : groups) {
            if (group.size() <= 1)
                singleList.add(group);
        }
        groups.removeAll(singleList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * The callback is set before the thread starts, and each call replaces the previous one.
     */
    public void startRemoveSelected(GroupRemoveCallback bCallback) {
        callback = bCallback;
        new Thread(new RemoveSelectedTask(this)).start();
    }

    /**
     * Looks up by item name, the key ThumbnailSetter caches under; an item missing from the cache
     * adds null to the list.
     */
    public ArrayList<Bitmap> getSelectedBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (ArrayList<ImageInfo> g : groups) {
            for (ImageInfo i : g) {
                if (!i.isNormal) {
                    bitmaps.add((Bitmap) thumbnailCache.get(i.name));
                }
            }
        }
        return bitmaps;
    }

    public interface GroupRemoveCallback {
        void onProgress(long fileSize);
        void onGroupsReady(ArrayList<ArrayList<ImageInfo>> groups);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView dateText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyc);
            dateText = itemView.findViewById(R.id.recyc_shengyu);
        }
    }

    /**
     * Inner grid for one group; bestIndex is fixed when the adapter is built, so toggling flags
     * later moves the badge only after the row is rebound.
     */
    class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
        public ArrayList<ImageInfo> pictures;
        public int bestIndex = 0;
        final PhotoGroupAdapter outer = PhotoGroupAdapter.this;

        public PictureAdapter(ArrayList<ImageInfo> pictures) {
            this.pictures = pictures;
            // Picks the first item with isNormal true; for flags false, true, true the index is 1,
            // and if none is true it stays 0.
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).isNormal) {
                    bestIndex = i;
                    break;
                }
            }
        }

        @Override
        public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PictureViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_picture_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final PictureViewHolder holder, int position) {
            ImageInfo item = pictures.get(position);

            // 最佳照片
            if (bestIndex == position)
                holder.bestView.setVisibility(View.VISIBLE);
            else
                holder.bestView.setVisibility(View.INVISIBLE);

            // 标记图
            if (item.isNormal)
                holder.checkView.setImageResource(R.drawable.cl_noral);
            else
                holder.checkView.setImageResource(R.drawable.cl_pass);

            // 图片
            Bitmap bitmap = getCachedBitmap(item.name);
            if (bitmap != null)
                holder.icon.setImageBitmap(bitmap);
            else
                new Thread(new ThumbnailLoadTask(this, item, holder)).start();
            // ThumbnailSetter compares this tag with its item's name to drop a result once the
            // holder shows another item.
            holder.icon.setTag(item.name);

            holder.checkView.setOnClickListener(new CheckClickListener(this, item, holder));
            holder.icon.setOnClickListener(new PictureClickListener(this));
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        class PictureViewHolder extends RecyclerView.ViewHolder {
            public ImageView bestView;
            public ImageView checkView;
            public ImageView icon;

            public PictureViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.picture_icon);
                checkView = itemView.findViewById(R.id.picture_check);
                bestView = itemView.findViewById(R.id.picture_best);
            }
        }

        /**
         * Keeps an existing entry and ignores a null bitmap, which LruCache would reject.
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

    /**
     * items must hold at least one picture, because the date label is read from get(0).
     */
    public final void bindGroup(GroupViewHolder holder, ArrayList<ImageInfo> items){
        holder.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Each bind creates a new layout manager and PictureAdapter; the field keeps only the last
        // manager.
        layoutManager = new MyGridLayoutManager(activity, 3);
        holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(new PictureAdapter(items));
        holder.dateText.setText(items.get(0).tagDatetime);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

}
