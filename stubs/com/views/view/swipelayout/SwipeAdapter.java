// Stand-in for the bundled swipe layout's list adapter base, written from this app's callers.
package com.views.view.swipelayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Rows are made once by createItemView and filled for each position by bindItemView. */
public abstract class SwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

	public abstract View createItemView();

	public abstract void bindItemView(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : createItemView();
		bindItemView(position, view);
		return view;
	}
}
