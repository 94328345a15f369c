/*
 * Keeps an adapter's rows in a mutable list and answers the count, item and id queries from it;
 * subclasses supply getView and use the shared inflater. None of the add, insert, remove, set or
 * clear methods calls notifyDataSetChanged, so callers must refresh the view themselves.
 */
package app.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	public List<T> items;
	public LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<>();
		inflater = LayoutInflater.from(context);
	}

	public T getItemAt(int index) {
		return items.get(index);
	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the row positions, so they shift when rows are inserted or removed.
		return position;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public void removeItem(T item) {
		items.remove(item);
	}

	public void insertItem(int location, T item) {
		items.add(location, item);
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public void addItems(List<T> items) {
		this.items.addAll(items);
	}

	public void clear() {
		this.items.clear();
	}

}
