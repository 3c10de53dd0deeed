/*
 * Lists the albums of one anchor. requestTracks fetches them page by page through
 * AlbumRequestCallback into onAlbumsLoaded, which appends them to tracks and rebinds the adapter.
 * Tapping an album opens AlbumTrackFragment for it, and the more button opens a search fragment.
 * setAlbum must run before the views are set up, since album's name and id are read without a null
 * check.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter4.XmlyTrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页
 * 
 */
public final class AnchorDetailFragment extends BaseListFragment {

	View headerView;
	Handler handler = new Handler();
	/**
	 * Guards requestTracks; AlbumRequestCallback clears it on both success and error.
	 */
	boolean loading = false;

	// UI
	private TextView titleView = null;
	private Button backButton = null;
	private Button moreButton = null;

	private Category album = null;
	/**
	 * Holds every loaded album in page order. ImageScrollListener reads it by row index, which
	 * works because this list adds no header view.
	 */
	List<Album> tracks = new ArrayList<>();
	/**
	 * True when the last page returned at least one album.
	 */
	boolean hasMore = false;
	/**
	 * Page to fetch, starting at 1; advanced only by AlbumRefreshListener while hasMore is set.
	 */
	int page = 1;
	XmlyTrackAdapter adapter = null;
	private Resources resources = null;
	AlbumListener callback = new AlbumRequestCallback(this);

	public final void setAlbum(Category album) {
		this.album = album;
	}

	@Override
	public final void applyTheme() {

	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	@Override
	public final void setupListeners() {
		moreButton.setOnClickListener(new OpenFragmentClickListener(this));
		bindBackClick(backButton);

		refreshLayout.setOnRefreshListener(new AlbumRefreshListener(this));

		// ImageScrollListener loads each revealed row's cover and flags the adapter as scrolling.
		listView.setOnScrollListener(new ImageScrollListener(this));
	}

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();

		headerView = rootView.findViewById(R.id.vheader);

		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);

		style(rootView);
		titleView.setText(album.name.toUpperCase());
		showEmptyText(rootView,
				WAApplication.instance.getResources().getString(
						R.string.txt_label_nothing));
		initViews(rootView);

		XmlyTrackAdapter albumAdapter = new XmlyTrackAdapter(getActivity());
		albumAdapter.setTrackListener(new ItemClickListener(this));

		adapter = albumAdapter;
		listView.setAdapter(adapter);
		setEmptyState(false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Unlike AlbumTrackFragment, this fetches on every activity creation, whether or not
		// albums are already held.
		setLoading(true);
		requestTracks();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	// Fetch from the remote
	final void requestTracks() {
		// Dropped while a fetch is pending.
		if (!loading) {
			loading = true;
			WAApplication.instance.showMessageOnUi(getActivity(), true,
					getString(R.string.pleasewait));

			// hide the wait message after 15 s in any case
			handler.postDelayed(new DelayedHideTask(this), 15000L);
			// Fetches one page of anchor albums for album.id; the results come back through
			// callback.
			XimalayaApi.fetchAnchorAlbums(album.id, page, callback);
		}
	}

	// Appends a loaded page of albums and refreshes the list
	void onAlbumsLoaded(List<Album> results) {
		// Example: an empty page sets hasMore to false, so the next pull-up refetches the same
		// page number instead of advancing.
		if (results == null || results.size() == 0) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		if (results != null && results.size() > 0) {
			tracks.addAll(results);
		}
		XmlyTrackAdapter adapter1 = adapter;
		List<Album> items = tracks;
		// The empty state is shown only when no album has been loaded at all.
		if (items == null
				|| (items != null && items.size() <= 0)) {
			setEmptyState(true);
		}

		if (adapter1 != null) {
			adapter1.setItems(items);
			adapter1.notifyDataSetChanged();
		}
	}

	/**
	 * Returns the list to its loading state after a failed fetch with nothing loaded.
	 */
	void resetLoadingView() {
		setLoading(true);
	}

	// Called when the list comes to rest; nothing to do here
	static void onListIdle() {
	}
}
