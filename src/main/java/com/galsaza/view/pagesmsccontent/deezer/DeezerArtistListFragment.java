/*
 * Shows an artist's page of items in a two-column pull-to-refresh grid, where tapping an item
 * opens its detail page. The artist's subtitle is the first request id, and each page's page.next
 * URL is the next one. onResume loads when the adapter is empty, and a pull from the grid's end
 * loads more. Both paths end in showArtists, which replaces or appends the adapter's list. The
 * view tree is built once and kept, so returning to the fragment keeps its items.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PullMode;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.AlbumListAdapter;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class DeezerArtistListFragment extends TrackListFragment {

	// fields
		View headerView;
		private TextView titleView;
		Button backButton;
		Button moreButton;

		DeezerItem artist = null;
		AlbumListAdapter adapter = null;
		private Parcelable gridState;

		private boolean headerVisible = false;
		String title = "";
		String loadingTag = "";

		ArtistListButtonListener buttonClickListener = null;

		/**
		 * Holds the id or URL of the last page requested, which ArtistPageLoadCallback re-sends on
		 * failure.
		 */
		String artistId = "";
		ArtistPageLoadCallback loadCallback = null;

		
		
		/**
		 * 显示 artist 列表; isLoadNext 为 true 时把数据追加到列表尾部
		 */
		void showArtists(DeezerItem items, boolean isLoadNext, boolean isAutoRefresh) {
			// A null result hides the loading message only for a requested load; an automatic one
			// leaves it for ArtistPageLoadCallback to clear.
			if (items == null) {
					if (!isAutoRefresh) {
						WAApplication.instance.showMessageOnUi(getActivity(), false, null);
					}
				return;
			}
			artist = items;
			boolean loaded = artist.page != null
					&& artist.page.items != null
					&& artist.page.items.size() > 0;
			if (isLoadNext) {
				// 附加数据到当前列表尾部
				if (!loaded) {
					WAApplication.instance.showToast(getActivity(), resources.getString(R.string.msg_ttpod_search_no_more_results));
				} else {
					// Appending changes the adapter's own list in place before handing it back; if
					// that list is null, nothing is appended.
					List<DeezerItem> items1 = adapter.getItems();
					if (items1 != null) {
						items1.addAll(artist.page.items);
						adapter.setItems(items1);
					}
				}
			} else {
				if (!loaded) {
					// An empty automatic load keeps whatever the grid already shows.
					if (!isAutoRefresh) {
						adapter.setItems(null);
						showEmptyView(rootView, true, loadingTag);
					}
				} else {
					adapter.setItems(artist.page.items); 
					showEmptyView(rootView, false, null);
				}
			}
			// Cleared even when nothing was added, except for an empty automatic refresh, whose
			// callback delivers the real data later.
			if (loaded || !isAutoRefresh) {
				WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			}
		}
		
		
		
	

	@Override
	public final void setupViews() {
		// headerVisible is read only here, so enableHeader must be called before onCreateView
		// builds the views.
		if (headerVisible) {
			headerView = rootView.findViewById(R.id.vheader);
			headerView.setVisibility(View.VISIBLE);
			titleView = (TextView) rootView.findViewById(R.id.vtitle);
			titleView.setText(title);
			backButton = (Button) rootView.findViewById(R.id.vback);
			moreButton = (Button) rootView.findViewById(R.id.vmore);
			moreButton.setVisibility(View.VISIBLE);
		}
		style(rootView);
		gridView = (PTRGridView) rootView.findViewById(R.id.vgrid);
		gridView.getRefreshableView().setHorizontalSpacing(
				DeezerConfig.itemPaddingPx);
		gridView.getRefreshableView().setVerticalSpacing(0);
		gridView.getRefreshableView().setNumColumns(2);
		gridView.setPadding(DeezerConfig.itemMarginPx, 0,
				DeezerConfig.itemMarginPx, 0);
		adapter = new AlbumListAdapter(this);
		gridView.setAdapter(adapter);
		// Filling the new adapter from a page already held means onResume finds items and skips
		// reloading.
		if (artist != null 
				&& artist.page != null
				&& artist.page.items != null
				&& artist.page.items.size() > 0) {
			adapter.setItems(artist.page.items);
		}
	}

	public final void setArtist(DeezerItem item) {
		if (item == null)
			return;
		// Only a different subtitle replaces the artist; clearing the adapter makes the next
		// onResume request its items.
		if (artist == null || !artist.subtitle.equals(item.subtitle)) {
			artist = item;
			if (adapter != null) {
				adapter.setItems(null);
			}
		}
	}

	@Override
	public final void setupListeners() {

		gridView.setOnRefreshListener(new ArtistListRefreshListener(this));

		if (headerVisible) {
			if (buttonClickListener == null) {
				buttonClickListener = new ArtistListButtonListener(this);
			}
			if (backButton != null) {
				backButton.setOnClickListener(buttonClickListener);
			}
			if (moreButton != null) {
				moreButton.setOnClickListener(buttonClickListener);
			}
		}
		gridView.setOnItemClickListener(new ArtistItemClickListener(this));
	}

	@Override
	public final void applyTheme() {
	}

	public final void enableHeader() {
		headerVisible = true;
	}

	// android cycles
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Because pulling works only from the end, every refresh is a next-page load.
		gridView.setJustScrolling(false);
		gridView.setMode(PullMode.PULL_FROM_END);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is inflated once and kept, so later calls return it as is and views and
		// listeners are set up only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_gridview,
					null);
			setupViews();
			setupListeners();
		}

		return rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Saves the grid's scroll state for onResume to restore.
		gridState = gridView.getRefreshableView().onSaveInstanceState();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (artist != null) {
			if (adapter.getItems() == null || adapter.getItems().size() == 0) {
				if (loadCallback == null) {
					loadCallback = new ArtistPageLoadCallback(this);
				}
				showLoadingDelayed(resources.getString(R.string.loading), 15000L);
				// Resets artistId to the first page id, replacing any next-page URL kept from
				// earlier loads.
				artistId = artist.subtitle;
				// Whatever requestItemAsync returns at once is shown as an automatic refresh, so a
				// null return changes nothing on screen.
				showArtists(DeezerClient.requestItemAsync(artistId, false, loadCallback), false, true);
			}
			if (gridState != null) {
				gridView.getRefreshableView().onRestoreInstanceState(gridState);
			}
		}
	}

}
