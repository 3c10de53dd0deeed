/*
 * Shows a paged list of albums in a pull-to-refresh list view. onCreateView inflates the layout
 * and wires views, listeners and theme only once. Every onResume discards items, sets offset back
 * to 0 and calls loadData, which hides the empty layout, shows a loading message and starts the
 * fetch with dataCallback. appendNewItems merges a later page into items and skips ids that are
 * already present. handler, items, adapter and offset are package-private so that other classes in
 * this package can read and change them.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzChartsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceTrack;
import com.galsaza.model.data.DeviceModelBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list filled from CatalogJsonParser.fetchBestSellersAlbums. Pulling up at the end of the list
 * fetches the page starting at offset. update is not overridden here.
 */
public final class QobuzDownloadChartsFragment extends BaseChartsFragment {
			
			/**
			 * Created in the constructor with the no-argument Handler constructor, so anything
			 * posted to it runs on the thread that constructed the fragment.
			 */
			Handler handler;
			
			private Resources resources;
			private RelativeLayout container;
			RelativeLayout emptyLayout;
			private TextView emptyTextView;
			/**
			 * Reset to null on every onResume; appendNewItems requires it to be non-null.
			 */
			List<DeviceModelBase> items;
			QobuzChartsAdapter adapter;
			/**
			 * Start index passed to the fetch; 0 requests the first page, and onResume sets it
			 * back to 0.
			 */
			int offset;

			/**
			 * Created once in the constructor and reused for every fetch.
			 */
			ListListener dataCallback;
					
					public QobuzDownloadChartsFragment() {
						this.handler = new Handler();
						this.container = null;
						this.emptyLayout = null;
						this.emptyTextView = null;
						this.items = null;
						this.adapter = null;
						this.offset = 0;
						this.dataCallback = new ListDataCallback(this);
						
					}
					
					@Override
					public View onCreateView(LayoutInflater inflater,
							ViewGroup group, Bundle bundle) {
						// contentView survives across onCreateView calls, so the layout is
						// inflated and set up only once, and later calls return the same view.
						if (this.contentView == null) {
							this.contentView = inflater
									.inflate(R.layout.frag_qobuz_downloadcharts, null);
					
									// setupViews must run first, because setupListeners uses
									// listView and adapter, which setupViews creates.
									setupViews();
									setupListeners();
									applyTheme();
						}
						return this.contentView;
					}
					
					@Override
					public void setupViews() {
						this.resources = WAApplication.instance.getResources();
						this.container = (RelativeLayout) this.contentView.findViewById(R.id.container);
						this.emptyLayout = (RelativeLayout) this.contentView
								.findViewById(R.id.emtpy_layout);
						this.emptyTextView = (TextView) this.contentView
								.findViewById(R.id.emtpy_textview);
						this.listView = ((PTRListView) this.contentView.findViewById(R.id.vlist));
						this.listView.setMode(p.PULL_FROM_END);
						this.listView.getLoadingLayoutProxy().setLoadingTextColor(
								ColorStateList.valueOf(-1));
						this.listView.getRefreshableView().setScrollingCacheEnabled(false);
						// Hidden at the start; loadData hides it again before each fetch.
						this.emptyLayout.setVisibility(View.GONE);
						style(this.contentView);
						// setupListeners later installs the click listener on this adapter, so the
						// adapter must exist before that call.
						this.adapter = new QobuzChartsAdapter(getActivity(), this);
						this.listView.setAdapter(this.adapter);
					}
					
					/**
					 * Requires setupViews to have run, since it uses emptyLayout and resources.
					 * The fetch reads offset at call time, so callers set offset before calling.
					 */
					final void loadData() {
						this.emptyLayout.setVisibility(View.GONE);
						WAApplication.instance.showMessageOnUi(getActivity(), true,
								this.resources.getString(R.string.loading));
						CatalogJsonParser.fetchBestSellersAlbums(this.offset, this.dataCallback);
					}
					
					static void hideEmptyLayout(QobuzDownloadChartsFragment fragment) {
						fragment.emptyLayout.setVisibility(View.GONE);
					}
					
					// Adds the loaded entries whose id is not already in the list.
					static void appendNewItems(QobuzDownloadChartsFragment fragment, List list) {
						// Only DeviceTrack entries are considered, and entries of any other type
						// in the page are dropped. Each entry is compared by id against every
						// current item; for example, items [a, b] and page [b, c] add only c.
						List newItems = new ArrayList<>();
						int size = list.size();
						for (int i = 0; i < size; i++) {
							DeviceModelBase item = (DeviceModelBase) list.get(i);
							if (item instanceof DeviceTrack) {
								boolean found = false;
								int count = fragment.items.size();
								for (int j = 0; j < count; j++) {
									DeviceModelBase existing = fragment.items.get(j);
									if (existing instanceof DeviceTrack
											&& ((DeviceTrack) existing).id.equals(((DeviceTrack) item).id)) {
										found = true;
										break;
									}
								}
								// Only the existing items are searched, not entries collected
								// earlier from this page, so an id repeated within one page is
								// added once for each occurrence.
								if (!found) {
									newItems.add(item);
								}
							}
						}
						// New entries go after the existing ones, in page order.
						fragment.items.addAll(newItems);
					}
					
					@Override
					public void setupListeners() {
						this.listView.setOnRefreshListener(new ListRefreshListener(this));
						this.adapter.setListener(new ListItemClickListener(this));
					}
					
					@Override
					public void applyTheme() {
						super.applyTheme();
					}
					
					@Override
					public void onActivityCreated(Bundle bundle) {
						super.onActivityCreated(bundle);
					}
					
					@Override
					public void onCreate(Bundle bundle) {
						super.onCreate(bundle);
						// onCreate runs before onCreateView, so pullEnabled is already cleared
						// when the views are built.
						this.pullEnabled = false;
					}
					
					@Override
					public void onResume() {
						// Each resume starts over: items and offset are reset before loadData, so
						// returning to this screen reloads the first page instead of appending to
						// the old list.
						super.onResume();
						this.items = null;
						this.offset = 0;
						loadData();
					}
}
