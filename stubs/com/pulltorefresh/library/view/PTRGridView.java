// Stand-in for the pull-to-refresh library's PullToRefreshGridView (renamed PTRGridView), written from this app's callers.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PTRGridView extends PullToRefreshBase<GridView> {

	public PTRGridView(Context context) {
		super(context);
	}

	public PTRGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gridView = new GridView(context, attrs);
		// The library's grid takes its own gridview id; this stub gives it android.R.id.list.
		gridView.setId(android.R.id.list);
		return gridView;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}
