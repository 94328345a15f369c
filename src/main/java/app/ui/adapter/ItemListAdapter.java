/*
 * Base list adapter that keeps a caller-supplied list and a LayoutInflater taken from the context.
 * Subclasses supply getView, and a null list reads as empty.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T>  extends BaseAdapter {
	public List<T> items;
	public LayoutInflater inflater;
	public Context context;
	
    public ItemListAdapter(List<T> items, Context context) {
    	this.items = items;
    	this.context = context;
    	inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
    	if (items == null) return 0;
		return items.size();
    }

    @Override
    public T getItem(int position) {
    	if (items == null) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

}
