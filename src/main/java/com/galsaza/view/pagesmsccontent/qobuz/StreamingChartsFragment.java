/*
 * Shows a paged streaming chart list. loadData asks CatalogJsonParser for the page at offset and
 * passes ChartsDataCallback, which posts ChartsResultRunnable or ChartsLoadFailedRunnable to
 * handler51 to update items and the adapter. Pulling from the end sets offset to the current item
 * count through ChartsRefreshListener. onResume and QUEUE events clear items and offset, then load
 * again from the first page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.StreamingChartsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;

import java.util.List;
import java.util.Observable;

public final class StreamingChartsFragment extends BaseChartsFragment {

	private Resources resources59;
	private RelativeLayout containerLayout = null;
	RelativeLayout emptyLayout = null;
	private TextView emptyText = null;

	/**
	 * Null until the first result arrives. ChartsResultRunnable then sets items to that page or
	 * appends new tracks to it.
	 */
	List<DeviceModelBase> items = null;
	StreamingChartsAdapter adapter = null;

	/**
	 * Sent with every fetch. It equals items.size() after a pull and 0 after a reset.
	 */
	int offset = 0;

	Handler handler51 = new Handler();
	ListListener dataCallback = new ChartsDataCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// contentView is kept, so the views and listeners are built only once even if onCreateView
		// runs again.
		if (contentView == null) {
			contentView = inflater.inflate(
					R.layout.frag_qobuz_streamingcharts, null);
			setupViews();
			setupListeners();
			super.applyTheme();
		}
		return contentView;
	}

	@Override
	public void setupViews() {
		resources59 = WAApplication.instance.getResources();
		containerLayout = (RelativeLayout) contentView.findViewById(R.id.container);
		emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
		emptyText = (TextView) contentView.findViewById(R.id.emtpy_textview);

		listView = (PTRListView) contentView.findViewById(R.id.vlist);
		// Only pulling from the end is allowed, and each pull fetches the next page.
		listView.setMode(Mode.PULL_FROM_END);
		listView.getLoadingLayoutProxy().setLoadingTextColor(
				ColorStateList.valueOf(Color.WHITE));
		listView.getRefreshableView().setScrollingCacheEnabled(false);

		super.style(contentView);
		emptyLayout.setVisibility(View.GONE);
		adapter = new StreamingChartsAdapter(getActivity(), this);
		listView.setAdapter(adapter);
	}

	void loadData() {
		// The empty layout is hidden and the loading message shown before each fetch.
		// ChartsDataCallback or ChartsLoadFailedRunnable closes that message.
		emptyLayout.setVisibility(View.GONE);
		WAApplication.instance.showMessageOnUi(getActivity(), true,
				resources59.getString(R.string.loading));
		CatalogJsonParser.fetchStreamingCharts(offset, dataCallback);
	}

	@Override
	public void setupListeners() {
		listView.setOnRefreshListener(new ChartsRefreshListener(this));
		adapter.setListener(new ChartItemClickListener(this));
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared after super.onCreate, so BaseChartsFragment.onResume leaves this list's mode
		// alone.
		pullEnabled = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dropping items makes the next result replace the list instead of merging into it. offset
		// restarts at the first page.
		items = null;
		offset = 0;
		loadData();
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof StateEvent) {
			StateEvent e = (StateEvent) data;
			// A queue change reloads the chart from the first page.
			if (e.getLevel() == PlaybackType.QUEUE) {
				items = null;
				offset = 0;
				loadData();
			}
		}
	}
}
