/*
 * Shows one Deezer playlist: a header image with a line giving the track count and total duration,
 * the track list, and option menus for the playlist and its tracks. setCurrentEntry must be called
 * before the view is built, because setupViews reads currentEntry for the title, header and first
 * tracks. onResume fetches the entry by its subtitle when the adapter is empty, and showPlaylist
 * replaces the tracks, info line and artwork together. Menu actions are found among an item's
 * children by id text such as "playlist.remove" or "playlist.delete", and the chosen action's
 * subtitle is what gets requested.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.TrackAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public final class DeezerPlaylistFragment extends TrackListFragment {
	
	View headerView;
	private TextView titleView;
	Button backButton;
	Button moreButton;
	private View.OnClickListener clickListener;
	private ImageView playlistImage;
	TextView playlistInfo;

	DeezerItem currentEntry;
	TrackAdapter playlistAdapter;
	boolean editable;
	/**
	 * Stored by setEditable together with the editable flag.
	 */
	PlaylistGridFragment actionListener;
	
	public DeezerPlaylistFragment() {
		super();
		
		playlistImage = null;
		playlistInfo = null;
		clickListener = new PlaylistDetailClickListener(this);
		currentEntry = null;
		playlistAdapter = null;
		editable = false;
		actionListener = null;
	}

	public void setEditable(boolean editable, PlaylistGridFragment listener)
	{
		this.editable = editable;
		actionListener = listener;
	}
	
	public void setCurrentEntry(DeezerItem entry) {
		if (entry == null) {
			return;
		}
		// The existing entry, with any page already loaded, is kept when the same subtitle is set
		// again; a different subtitle replaces it. currentEntry.subtitle must be non-null for this
		// comparison.
		if (currentEntry == null || !currentEntry.subtitle.equals(entry.subtitle)) {
			currentEntry = entry;
		}
	}
	
	/**
	 * loading is true for the value returned straight from the request in onResume. An empty
	 * result then leaves the loading message up; in any other call, an empty result just clears
	 * the message.
	 */
	void showPlaylist(DeezerItem entry, boolean loading) {
		boolean hasItems = entry != null && entry.page != null && entry.page.items != null && entry.page.items.size() > 0;
		if (!hasItems) {
			if (!loading) {
				WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			}
		} else {
			// A non-empty page becomes the current entry and drives the list, the info line and
			// the large artwork together.
			currentEntry = entry;
			playlistAdapter.setTracks(entry.page.items);
			playlistInfo.setText(buildDurationText(entry.page.items));
			loadArtwork(playlistImage, DeezerItem.pickLargeImage(entry.images));
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
		}
	}

	@Override
	public void setupViews()
	{
		headerView = rootView.findViewById(R.id.vheader);
		headerView.setVisibility(View.VISIBLE);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		// currentEntry may still be null here, which gives an empty title.
		titleView.setText(currentEntry == null ? "" : currentEntry.title.toUpperCase());
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(rootView);
		// These are set after style(rootView), so they are the last values applied to the more
		// button.
		moreButton.setBackgroundResource(R.drawable.select_icon_more);
		moreButton.setText(R.string.More);
				
		listView = (PTRListView) rootView.findViewById(R.id.vlist);
		listView.getRefreshableView().setDivider(null);

		playlistAdapter = new TrackAdapter(this);
		listView.setAdapter(playlistAdapter);
		
		// Tracks already on the entry are shown at once; otherwise onResume fetches them.
		if (currentEntry != null && currentEntry.page != null && currentEntry.page.items != null && currentEntry.page.items.size() > 0) {
			playlistAdapter.setTracks(currentEntry.page.items);
		}
		
		DeezerItem entry = currentEntry;
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.deezer_playlist_header, null);
		int maxWidth = WAApplication.instance.screenWidth;
		// The header is as wide as the screen and five-sixths as tall; a 1080 px wide screen gives
		// a 1080 x 900 header.
		int maxHeight = maxWidth * 5 / 6;
		header.setLayoutParams(new AbsListView.LayoutParams(maxWidth, maxHeight));
		playlistImage = (ImageView) header.findViewById(R.id.playlist_image);
		playlistInfo = (TextView) header.findViewById(R.id.playlist_info);
		// The header becomes the first row of the inner ListView, so it scrolls with the tracks.
		listView.getRefreshableView().addHeaderView(header);
		if (entry != null) {
			loadArtwork(playlistImage, DeezerItem.pickLargeImage(entry.images));
			if (entry.page != null) {
				playlistInfo.setText(buildDurationText(entry.page.items));
			}
		}
	}
	
	/**
	 * Adds up the duration of each non-null track into an int, then returns the count, the Tracks
	 * string, a middle dot and the total as hh:mm:ss. Null or empty input returns "".
	 */
	String buildDurationText(List<DeezerItem> tracks) {
		String result = "";
		if (tracks != null && tracks.size() != 0) {
			int trackCount = tracks.size();
			int seconds = 0;
			for (int i = 0; i < tracks.size(); i++) {
				DeezerItem entry = tracks.get(i);
				if (entry != null) {
					seconds += entry.duration;
				}
			}
			// For example, 3725 s gives 1 h, 2 min and 5 s, which is written "01:02:05", while 185
			// s gives "00:03:05".
			long hours = seconds / 3600;
			long minutes = (seconds % 3600) / 60;
			long remain_seconds = (seconds % 3600) % 60;
			
			String timeInfo;
			// Under one hour the hour field is a fixed "00"; from ten hours on it has no leading
			// zero, so 36000 s shows "10:00:00".
			if (hours <= 0) {
				timeInfo = "00:" +				// hour
						(minutes < 10 ? "0" : "") + minutes + ":" +			// minute
						(remain_seconds < 10 ? "0" : "") + remain_seconds;		// second
			} else {
				timeInfo = (hours < 10 ? "0" : "") + hours + ":" +				// hour
						(minutes < 10 ? "0" : "") + minutes + ":" +			// minute
						(remain_seconds < 10 ? "0" : "") + remain_seconds;		// second
			}
			
			result = trackCount + " " + resources.getString(R.string.Tracks) +
					" \u00b7 " +
					timeInfo;
		}
		return result;
	}
	
	/**
	 * Only an entry that has action children opens a menu; the entry itself is wrapped as a single
	 * DeezerSong at index 0.
	 */
	void showPlaylistMenu(DeezerItem entry) {
		if (entry != null && entry.children != null && entry.children.size() != 0) {
			List<AlbumInfo> songs = Arrays.asList(DeezerSong.fromItem(entry));
			showSongs(songs, 0);
			updateMenuFlags(entry.children);
			// Menu indices 5, 6 and 7 are passed with false before the favorite check and
			// showOptions.
			setMenuItemsShown(false, new int[] {5, 6, 7});
			if (entry != null && entry.children != null && entry.children.size() != 0) {
				// look for a favorite action among the playlist's actions
				boolean hasFavoriteAction = false;
				for (int i = 0; i < entry.children.size(); i++) {
					DeezerItem action = entry.children.get(i);
					// The match here ignores case, unlike the plain contains checks in the remove
					// and delete handlers.
					if (action.id.toLowerCase().contains("favorite.insert") || action.id.toLowerCase().contains("favorite.remove")) {
						hasFavoriteAction = true;
					}
				}
				if (hasFavoriteAction && !StringUtils.isEmpty(entry.subtitle)) {
					// selectedIndex is set to -1 before the request: PlaylistFavoriteCallback
					// applies its result only while selectedIndex is still -1.
					selectedIndex = -1;
					DeezerClient.requestItem(entry.subtitle, new PlaylistFavoriteCallback(this, entry));
				}
			}
			showOptions(rootView);
		}
	}
	
	@Override
	public void setupListeners()
	{
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		playlistAdapter.setSelectListener(new PlaylistTrackPlayListener(this));
		playlistAdapter.setMoreListener(new PlaylistItemLongClickListener(this));
	}

	@Override
	public void applyTheme() {
		// do nothing
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
			setupViews();
			setupListeners();
		}
		
		return rootView;
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		Log.i("Deezer", "onResume....");
		
		// A fetch happens only when an entry exists and the list is still empty.
		if (currentEntry != null && (playlistAdapter.getTracks() == null || playlistAdapter.getTracks().size() == 0)) {
			showLoadingDelayed(resources.getString(R.string.loading), 15000);
			// The subtitle is used as the request id and is also passed to PlaylistDetailCallback;
			// the returned value is shown at once with loading set to true.
			DeezerItem playlist = DeezerClient.requestItem(currentEntry.subtitle, new PlaylistDetailCallback(this, currentEntry.subtitle));
			showPlaylist(playlist, true);
		}
	}
	
	@Override
	public void update(Observable observable, Object data)
	{
		super.update(observable, data);
		
		if ((data instanceof MenuEvent) && 
				((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
			// On a fragment-hide event, the adapter notification is posted to handler9.
			handler9.post(new NotifyAdapterTask(this));
		}
	}
	
	@Override
	protected void removeFavorite() {
		super.removeFavorite();
	}
	
	@Override
	protected void onRemovePlaylistItem() {
		if (!isActive()) {
			return;
		}
		
		// Reads the item selected in the options dialog; only a DeezerSong whose source has action
		// children can go further.
		AlbumInfo selectedItem = optionsDialog.items.get(optionsDialog.selectedIndex);
		if (selectedItem == null || !(selectedItem instanceof DeezerSong)) {
			return;
		}
		
		DeezerSong entry = (DeezerSong) selectedItem;
		if (entry.source == null || entry.source.children == null || entry.source.children.size() == 0) {
			return;
		}
		
		for (int i = 0; i < entry.source.children.size(); i++) {
			DeezerItem action = entry.source.children.get(i);
			// Only the first child whose id contains "playlist.remove" is requested. Its subtitle
			// is the request id, and the song's source item also goes to the callback.
			if (action.id.contains("playlist.remove")) {
				DeezerClient.requestItem(action.subtitle, new RemoveFromPlaylistCallback(this, action.subtitle, entry.source));
				break;
			}
		}
		
		// Once the selection checks have passed, the dialog is dismissed whether or not a remove
		// action was found.
		if (optionsDialog != null && optionsDialog.isShowing()) {
			optionsDialog.dismiss();
		}
	}

	@Override
	protected void onDeletePlaylist() {
		if (!isActive()) {
			return;
		}
		
		AlbumInfo selectedItem = optionsDialog.items.get(optionsDialog.selectedIndex);
		if (selectedItem == null || !(selectedItem instanceof DeezerSong)) {
			return;
		}
		
		DeezerSong playlist = (DeezerSong) selectedItem;
		if (playlist.source == null || playlist.source.children == null || playlist.source.children.size() == 0) {
			return;
		}
		
		for (int i = 0; i < playlist.source.children.size(); i++) {
			DeezerItem action = playlist.source.children.get(i);
			// Uses the same lookup as removal, taking the first "playlist.delete" action; the
			// callback receives that action's subtitle.
			if (action.id.contains("playlist.delete")) {
				DeezerClient.requestItem(action.subtitle, new PlaylistDeleteCallback(this, action.subtitle));
				break;
			}
		}
		
		if (optionsDialog != null && optionsDialog.isShowing()) {
			optionsDialog.dismiss();
		}
	}
}
