/*
 * Shows a paged list of Deezer tracks for one item, with an optional header and an options menu
 * that can remove a favorite. The caller sets the item with setItem and may call enableHeader,
 * both before the view is built. onResume then fetches item.subtitle when the adapter is empty and
 * returns the list to the scroll spot saved in onPause. Results from the first fetch and from
 * load-more both come back through applyLoadedResult to applyResult. Listener and callback classes
 * in this package hold the fragment and use its package-private fields, so item, pageUrl,
 * currentUrl, adapter and loadCallback are shared with them.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.TrackAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import java.util.List;
import java.util.Observable;

public final class DeezerTrackListFragment extends TrackListFragment {
	Button backButton;
	TrackAdapter adapter;
	Button moreButton;
	String pageUrl;
	String titleText;
	public boolean hasMore;
	/**
	 * Text given to showEmptyView when an empty first page is reported.
	 */
	String emptyMessage;
	/**
	 * Read by setupViews and setupListeners; while false, backButton, moreButton and titleView
	 * stay null.
	 */
	private boolean hasHeader;
	private View.OnClickListener clickListener;
	TrackEntryCallback loadCallback;
	String currentUrl;
	private View header;
	DeezerItem item;
	private TextView titleView;
	/**
	 * Saved by onPause and restored by onResume: the adapter position of the first visible row and
	 * that row's top offset.
	 */
	int scrollPosition;
	int scrollOffset;

	public DeezerTrackListFragment() {
		item = null;
		adapter = null;
		pageUrl = "";
		titleText = "";
		hasMore = false;
		emptyMessage = "";
		hasHeader = false;
		clickListener = new TrackHeaderClickListener(this);
		scrollPosition = 0;
		scrollOffset = 0;
		currentUrl = "";
		loadCallback = null;
	}

	/**
	 * Called by the load callback with false as the quiet flag, so null or empty answers are
	 * reported.
	 */
	static void applyLoadedResult(DeezerTrackListFragment fragment,
			DeezerItem result, boolean more) {
		fragment.applyResult(result, more, false);
	}

	/**
	 * Same flags as in DeezerSearchResultFragment. Here showMessageOnUi is called after every
	 * non-null result, including appends, except an empty silent onResume return, whose callback
	 * answers later.
	 */
	private void applyResult(DeezerItem deezeritem, boolean flag, boolean flag1) {
		if (deezeritem == null) {
			if (!flag1)
				WAApplication.instance.showMessageOnUi(getActivity(), false,
						null);
			return;
		}
		// item is replaced first, so after an append its page.next is the newest page's next link,
		// which TrackListLoadMoreListener uses.
		item = deezeritem;
		boolean flag2 = deezeritem.page != null
				&& deezeritem.page.items != null
				&& deezeritem.page.items.size() > 0;
		if (flag) {
			if (flag2) {
				List<DeezerItem> list = adapter.getTracks();
				// When the adapter has no list yet, the new page is not added.
				if (list != null) {
					list.addAll(deezeritem.page.items);
					adapter.setTracks(list);
				}
			} else {
				WAApplication.instance.showToast(getActivity(), resources3
						.getString(R.string.msg_ttpod_search_no_more_results));
			}
		} else if (flag2) {
			adapter.setTracks(deezeritem.page.items);
			showEmptyView(contentView, false, null);
		} else if (!flag1) {
			// Reached only for an empty first page reported by the callback; a quiet empty return
			// from onResume leaves the screen unchanged.
			adapter.setTracks(null);
			showEmptyView(contentView, true, emptyMessage);
		}
		if (flag2 || !flag1)
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
	}

	@Override
	public final void applyTheme() {
	}

	@Override
	public final void setupViews() {
		// The header views are looked up and shown only when enableHeader ran before the first
		// onCreateView.
		if (hasHeader) {
			header = contentView.findViewById(R.id.vheader);
			header.setVisibility(View.VISIBLE);
			titleView = (TextView) contentView.findViewById(R.id.vtitle);
			titleView.setText(titleText);
			backButton = (Button) contentView.findViewById(R.id.vback);
			moreButton = (Button) contentView.findViewById(R.id.vmore);
			moreButton.setVisibility(View.VISIBLE);
		}
		style(contentView);
		listView = (PTRListView) contentView.findViewById(R.id.vlist);
		listView.getRefreshableView().setDivider(null);
		adapter = new TrackAdapter(this);
		listView.setAdapter(adapter);
		// An item that already carries entries is shown at once, without waiting for onResume's
		// fetch.
		if (item != null && item.page != null && item.page.items != null
				&& item.page.items.size() > 0) {
			adapter.setTracks(item.page.items);
		}
	}

	public final void setItem(DeezerItem deezeritem) {
		if (deezeritem != null) {
			// Only a different subtitle resets item and pageUrl; an item with the same subtitle
			// keeps the loaded item and its page state. The current item's subtitle must be
			// non-null for this comparison.
			if (item == null || !item.subtitle.equals(deezeritem.subtitle)) {
				item = deezeritem;
				// Template for subtitle S is "S?p=%s", so page 3 becomes "S?p=3". The "?" assumes
				// S has no query part. A "%" in S is doubled so the template keeps it as it is.
				pageUrl = (new StringBuilder()).append(item.subtitle.replace("%", "%%"))
						.append("?p=%s").toString();
			}
		}
	}

	@Override
	public final void setupListeners() {
		listView.setOnRefreshListener(new TrackListLoadMoreListener(this));
		// Without the header the buttons are null, hence the null checks.
		if (hasHeader) {
			if (backButton != null)
				backButton.setOnClickListener(clickListener);
			if (moreButton != null)
				moreButton.setOnClickListener(clickListener);
		}
		adapter.setSelectListener(new TrackClickListener(this));
		adapter.setMoreListener(new TrackListMoreListener(this));
	}

	/**
	 * Has effect only before the first onCreateView, since setupViews and setupListeners run once
	 * per fragment.
	 */
	public final void enableHeader() {
		hasHeader = true;
	}

	// Runs the selected song's "favorite.remove" action, then closes the options dialog.
	@Override
	protected final void removeFavorite() {
		if (isActive()) {
			AlbumInfo albuminfo = optionsDialog.items.get(optionsDialog.selectedIndex);
			// Only a DeezerSong with child actions is handled. The first child whose id contains
			// "favorite.remove" is requested through its subtitle URL, and RemoveFavoriteCallback
			// receives the song's source item and that URL.
			if (albuminfo != null && albuminfo instanceof DeezerSong) {
				DeezerSong deezersong = (DeezerSong) albuminfo;
				if (deezersong.source != null && deezersong.source.children != null && deezersong.source.children.size() != 0) {
					for (int i = 0; i < deezersong.source.children.size(); i++) {
						DeezerItem deezeritem = deezersong.source.children.get(i);
						if (deezeritem.id.contains("favorite.remove")) {
							DeezerClient.requestItem(deezeritem.subtitle, new RemoveFavoriteCallback(this, deezersong.source, deezeritem.subtitle));
							break;
						}
					}
					// The dialog closes whether or not a matching child was found, but only on the
					// path where the song has children.
					if (optionsDialog != null && optionsDialog.isShowing()) {
						optionsDialog.dismiss();
					}
				}
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		listView.setMode(p.PULL_FROM_END);
		listView.setJustScrolling(false);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		// contentView is kept, so inflation, setupViews and setupListeners happen once per
		// fragment instance.
		if (contentView == null) {
			contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
			setupViews();
			setupListeners();
		}
		return contentView;
	}

	// Remember the scroll position so onResume can restore it.
	@Override
	public final void onPause() {
		super.onPause();
		scrollPosition = listView.getRefreshableView().getFirstVisiblePosition();
		View v = listView.getRefreshableView().getChildAt(0);
		// Example: a first visible row 12 whose top is at -35 gives setSelectionFromTop(12, -35)
		// in onResume; an empty list has no child, so the offset is 0.
		scrollOffset = (v == null) ? 0 : v.getTop();
	}

	@Override
	public final void onResume() {
		super.onResume();
		Log.i("Deezer", "onResume....");
		if (item != null) {
			// Fetches only when the adapter is empty, so returning to this screen keeps the pages
			// already loaded.
			if (adapter.getTracks() == null
					|| adapter.getTracks().size() == 0) {
				if (loadCallback == null)
					loadCallback = new TrackEntryCallback(this);
				showLoadingDelayed(resources3.getString(R.string.loading), 15000L);
				// Stored so a retry can repeat the same URL.
				currentUrl = item.subtitle;
				DeezerItem deezeritem = DeezerClient.requestItemAsync(currentUrl,
						false, loadCallback);
				// An immediate return is applied quietly; a null or empty one changes nothing, and
				// the callback's later result decides.
				applyResult(deezeritem, false, true);
			}
			// The scroll spot is restored on each resume with an item, right after any fetch is
			// started rather than after it finishes.
			listView.getRefreshableView().setSelectionFromTop(scrollPosition, scrollOffset);
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only a TYPE_FRAGMENT_HIDE menu event refreshes the list, and the refresh is posted to
		// handler9 instead of running inside update.
		if (data instanceof MenuEvent)
			if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE)
				handler9.post(new ListRefresher(this));
	}

}
