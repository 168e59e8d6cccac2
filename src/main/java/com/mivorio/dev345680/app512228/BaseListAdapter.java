/*
 * Backs the dashboard list with section names from one string array resource and, in a second
 * array of the same order, the class names that open them. Each row view is inflated once and then
 * reused. The row's icon is requested from an IconLoader that caches in an LruIconCache. The
 * ImageView is tagged with the row's position, and the ImageViewCallback is given the same
 * position.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dashboard's rows: a section's name with its icon, which the IconLoader brings in the
 * background.
 */
public class BaseListAdapter extends BaseAdapter implements ScrollableContent {

	private final Context context;
	private final String[] names;
	final IconLoader loader;

	public BaseListAdapter(Context context) {
		this.context = context;
		names = context.getResources().getStringArray(R.array.activity_000_names);
		loader = new IconLoader(new LruIconCache(context), context);
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since the names array is fixed for the adapter's life.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.dashboard_row, parent, false);
		}
		((TextView) row.findViewById(R.id.row_label)).setText(names[position]);
		ImageView icon = (ImageView) row.findViewById(R.id.row_icon);
		// Cleared first, so a reused row does not keep showing the previous row's icon while the
		// new one loads.
		icon.setImageDrawable(null);
		icon.setTag(Integer.valueOf(position));
		loader.load(position, new ImageViewCallback(icon, position));
		return row;
	}
}
