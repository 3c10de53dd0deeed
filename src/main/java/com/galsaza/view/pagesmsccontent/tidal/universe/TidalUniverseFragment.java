/*
 * Shows a page of rising playlists, albums and tracks and reacts to taps on them. loadRisingLists
 * picks, from PlaybackInfo entries, the first one flagged for each section and requests a page per
 * section through risingCallback. showResults then feeds the three lists into their adapters and
 * shows only non-empty sections, or the empty layout when all are empty. Playlist and album taps
 * add a TidalTracksFragment into R.id.vfrag, while playTrack queues the whole track list from the
 * tapped row or, in alarmMode, hands the track to the alarm screen. A shared Handler runs delayed
 * tasks that clear the progress message.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalUniverseFragment extends TidalBaseFragment implements Observer {

	/**
	 * Entries whose flags choose the sections; playTrack takes the codec of the first entry with
	 * muted set to build the queue's search URL.
	 */
	List<PlaybackInfo> featuredItems = null;
	/**
	 * Read by showResults and by the open and play methods; a null or empty list hides its
	 * section, and adapter positions index straight into these lists.
	 */
	List<TidalMediaItem> playlistItems = null;
	List<TidalMediaItem> albumItems = null;
	List<TidalMediaItem> trackItems = null;

	Button backButton = null;
	Button moreButton = null;
	TextView titleView = null;

	/**
	 * Created without a Looper argument, so it posts to the Looper of the thread that constructs
	 * the fragment; the loading timeouts and refresh tasks run there.
	 */
	Handler handler = new Handler();

	Resources resources = null;

	/**
	 * Static, so shared by every instance: listLimit is the limit of each rising request and queue
	 * URL, and foundCount grows by one for each section loadRisingLists finds, accumulating across
	 * calls.
	 */
	static int listLimit = 0;
	static int foundCount = 0;
	static int pendingCount = 0;

	LinearLayout playlistsContent = null;
	private RelativeLayout playlistsTitleLayout = null;
	private TextView playlistsGroupTitle = null;
	TextView playlistsMoreView = null;
	private ExpendGridView playlistsGrid = null;
	TidalAlbumAdapter playlistsAdapter = null;

	LinearLayout albumsContent = null;
	private RelativeLayout albumsTitleLayout = null;
	private TextView albumsGroupTitle = null;
	TextView albumsMoreView = null;
	private ExpendGridView albumsGrid = null;
	TidalAlbumAdapter albumsAdapter = null;

	LinearLayout tracksContent = null;
	private RelativeLayout tracksTitleLayout = null;
	private TextView tracksGroupTitle = null;
	TextView tracksMoreView = null;
	ExpendListView tracksList = null;
	TrackListAdapter tracksAdapter = null;

	private LinearLayout layoutContent = null;
	private RelativeLayout emptyLayout = null;
	private TextView emptyTextView = null;


	/**
	 * Tints the three section icons with ThemeColors.iconColor and the more arrow with
	 * ThemeColors.textColor; it needs resources and the views from setupViews, which onCreateView
	 * runs first.
	 */
	@Override
	public final void applyTheme() {
		super.applyTheme();

		int textColor = ThemeColors.textColor;
		int iconColor = ThemeColors.iconColor;

		Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_tidalhome_005);
		Drawable drawable_left_icon = null;
		if (drawable != null) {
			drawable_left_icon = DrawableUtils.wrap(drawable);
			if (drawable_left_icon != null) {
				DrawableCompat.setTint(drawable_left_icon, iconColor);
			}
		}
		if(drawable_left_icon!=null){
			drawable_left_icon.setBounds(0, 0, drawable_left_icon.getMinimumWidth(), drawable_left_icon.getMinimumHeight());
			playlistsGroupTitle.setCompoundDrawables(drawable_left_icon, null, null, null);
		}
		playlistsGroupTitle.setTextColor(textColor);

		// One wrapped more-arrow drawable is built here and set on all three more views, so its
		// bounds are set again before each use; if it is null those views only get their text
		// color.
		drawable = resources.getDrawable(R.drawable.select_icon_menu_local_more);
		int moreTextColor = ThemeColors.textColor;
		Drawable drawable_more_icon = null;
		if (drawable != null) {
			drawable_more_icon = DrawableUtils.wrap(drawable);
			if (drawable_more_icon != null) {
				DrawableCompat.setTint(drawable_more_icon, moreTextColor);
			}
		}
		if(drawable_more_icon!=null){
			drawable_more_icon.setBounds(0, 0, drawable_more_icon.getMinimumWidth(), drawable_more_icon.getMinimumHeight());
			playlistsMoreView.setCompoundDrawables(null, null, drawable_more_icon, null);
		}
		playlistsMoreView.setTextColor(textColor);

		drawable = resources.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		drawable_left_icon = null;
		if (drawable != null) {
			drawable_left_icon = DrawableUtils.wrap(drawable);
			if (drawable_left_icon != null) {
				DrawableCompat.setTint(drawable_left_icon, iconColor);
			}
		}
		if(drawable_left_icon!=null){
			drawable_left_icon.setBounds(0, 0, drawable_left_icon.getMinimumWidth(), drawable_left_icon.getMinimumHeight());
			albumsGroupTitle.setCompoundDrawables(drawable_left_icon, null, null, null);
		}
		albumsGroupTitle.setTextColor(textColor);

		if(drawable_more_icon!=null){
			drawable_more_icon.setBounds(0, 0, drawable_more_icon.getMinimumWidth(), drawable_more_icon.getMinimumHeight());
			albumsMoreView.setCompoundDrawables(null, null, drawable_more_icon, null);
		}
		albumsMoreView.setTextColor(textColor);

		drawable = resources.getDrawable(R.drawable.sourcemanage_tidalhome_010);
		drawable_left_icon = null;
		if (drawable != null) {
			drawable_left_icon = DrawableUtils.wrap(drawable);
			if (drawable_left_icon != null) {
				DrawableCompat.setTint(drawable_left_icon, iconColor);
			}
		}
		if(drawable_left_icon!=null){
			drawable_left_icon.setBounds(0, 0, drawable_left_icon.getMinimumWidth(), drawable_left_icon.getMinimumHeight());
			tracksGroupTitle.setCompoundDrawables(drawable_left_icon, null, null, null);
		}
		tracksGroupTitle.setTextColor(textColor);

		if(drawable_more_icon!=null){
			drawable_more_icon.setBounds(0, 0, drawable_more_icon.getMinimumWidth(), drawable_more_icon.getMinimumHeight());
			tracksMoreView.setCompoundDrawables(null, null, drawable_more_icon, null);
		}
		tracksMoreView.setTextColor(textColor);
	}

	/**
	 * Shows the please-wait message on every resume and schedules HideLoadingRunnable 20000 ms
	 * later, so the message is cleared even if showResults never runs.
	 */
	@Override public final void onResume() {
		super.onResume();
		WAApplication.instance.showMessageOnUi(getActivity(), true,
				resources.getString(R.string.pleasewait));
		handler.postDelayed(new HideLoadingRunnable(this), 20000);
		setEmptyState(false);
		handler.post(new ClearTintTask(this));
	}

	/**
	 * Expands the bottom player panel; with load true it also shows the loading message and hides
	 * it 3000 ms later. The activity is cast to MusicContentPagersActivity, and both calls in
	 * playTrack reach this only when alarmMode is false.
	 */
	private void showLoading(boolean load) {
		MusicContentPagersActivity mainAct = (MusicContentPagersActivity) getActivity();
		BottomPlayFragment.setPanelExpanded(mainAct, true);

		if (load) {
			WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
			handler.postDelayed(new HideLoadingRunnable(this), 3000);
		}
	}

	/**
	 * Opens the tapped playlist as a TidalTracksFragment keyed by "playlists" and adds it into
	 * R.id.vfrag; position must be a valid index into playlistItems.
	 */
	static void openPlaylist(TidalUniverseFragment fragment, int position) {
		TidalTracksFragment frag = new TidalTracksFragment();
		TidalMediaItem item = new TidalMediaItem();
		item = fragment.playlistItems.get(position);
		frag.setItem(item, "playlists");
		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, frag, true);
		fragment.getActivity();
	}

	/**
	 * The album is converted with fromGenericItem, and the track page is keyed by its albumId.
	 */
	static void openAlbum(TidalUniverseFragment fragment, int position) {
		TidalTracksFragment tracksFg = new TidalTracksFragment();
		TidalMediaItem item = new TidalMediaItem();
		item = TidalMediaItem.fromGenericItem(fragment.albumItems.get(position));
		// The track page reads the album id from albumId, which the item already holds.
		tracksFg.setItem(item, "albums");
		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tracksFg, true);
		fragment.getActivity();
	}

	/**
	 * Handles a tap on a track row. Outside alarmMode, tapping the track the active device already
	 * plays only expands the player. Otherwise the whole trackItems list is converted to AlbumInfo
	 * and queued with a search URL from the first featuredItems entry whose muted flag is set;
	 * with no such entry or an empty track list the tap does nothing.
	 */
	static void playTrack(TidalUniverseFragment fragment, int position) {
		if (!fragment.alarmMode) {
			TidalMediaItem selectedItem = fragment.trackItems.get(position);
			DeviceItem device = WAApplication.instance.activeDevice;
			// All three fields must match by equals; a track with the same title and artist but
			// another album counts as different and is queued again.
			boolean isCurrentTrack = device != null
					&& device.playerStatus.currentTrack.title.equals(selectedItem.title)
					&& device.playerStatus.currentTrack.artist.equals(selectedItem.artist)
					&& device.playerStatus.currentTrack.album.equals(selectedItem.album);
			// The selected track is already playing: only bring up the player
			if (isCurrentTrack) {
				fragment.showLoading(false);
				return;
			}
		}
		List<TidalMediaItem> list = fragment.trackItems;
		if (list != null && list.size() > 0) {
			int size = list.size();
			// The whole list is queued, not only the tapped row; position then picks where
			// playback starts inside it.
			List<AlbumInfo> playList = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				playList.add(TidalMediaItem.toGenericItem(list.get(i)));
			}
			// The page header text becomes the queue name outside alarm mode.
			String title = fragment.titleView.getText().toString();

			// Find the first category that provides tracks
			int categoryCount = fragment.featuredItems.size();
			int categoryIndex = 0;
			boolean found;
			// Linear scan that stops at the first muted entry, or sets categoryIndex to -1 and
			// found to false once it passes the end; for entries [playing, muted, muted] it stops
			// at index 1.
			while (true) {
				if (categoryIndex >= categoryCount) {
					categoryIndex = -1;
					found = false;
					break;
				}
				PlaybackInfo info = fragment.featuredItems.get(categoryIndex);
				if (info != null && info.muted) {
					found = true;
					break;
				}
				categoryIndex++;
			}
			if (found) {
				PlaybackInfo info = fragment.featuredItems.get(categoryIndex);
				if (info != null) {
					// Same first muted entry and same "rising" and "tracks" keys with listLimit as
					// the tracks request in loadRisingLists.
					String url = TidalUrlBuilder.getItemsUrl("rising", info.codec, "tracks", listLimit);
					org.teleal.cling.support.c.a.b.d.SourceItemBase queueInfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					queueInfo.name = title;
					queueInfo.source = "Tidal";
					queueInfo.searchUrl = url;
					queueInfo.radio = false;
					// In alarm mode the track becomes the alarm source instead of being played
					if (fragment.alarmMode) {
						// The alarm title joins the tapped track's title with the page name
						// string.
						queueInfo.name = list.get(position).title + " - "
								+ fragment.resources.getString(R.string.sourcemanage_tidal_003);
						org.teleal.cling.support.c.a.e.MediaResource sourceInfo = new org.teleal.cling.support.c.a.e.MediaResource();
						sourceInfo.searchUrl = queueInfo.searchUrl;
						// Stores position plus one: tapping the third row, position 2, stores 3.
						sourceInfo.lastPlayIndex = position + 1;
						KeyValueItem alarmSource = new KeyValueItem("Tidal", sourceInfo);
						alarmSource.setTitle(queueInfo.name);
						// In alarm mode the host must be AlarmMusicSelectActivity, or this cast
						// throws ClassCastException.
						AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
						PlayerNotifier.getInstance().alarmContextChanged(alarmSource);
						// Returning here skips QueueUtils.playQueueFrom and showLoading, so the alarm
						// flow never touches the bottom player.
						activity.finish();
						return;
					}
					// Starts playback at the tapped position in the full converted list, then
					// expands the panel with a 3-second loading message.
					QueueUtils.playQueueFrom(queueInfo, playList, position, new Object[0]);
					fragment.showLoading(true);
					return;
				}
			}
			// Reached when no featured entry has muted set; the tap then has no effect.
			return;
		}
	}

	/**
	 * Scans the list once, recording independently the first entry with playing set for playlists,
	 * shuffle set for albums and muted set for tracks, so one entry can feed several requests.
	 * Null entries are skipped and a null or empty list sends nothing. Each found section adds one
	 * to foundCount and makes one getFavoritesPage call with that entry's codec, its own image
	 * size string and listLimit, all sharing risingCallback. Example: [A playing, B shuffle and
	 * muted] requests playlists from A, albums and tracks from B, adding 3.
	 */
	static void loadRisingLists(TidalUniverseFragment fragment, List<PlaybackInfo> list) {
		int tracksIndex = -1;
		int i = 0;
		if (list != null && list.size() > 0) {
			int size = list.size();
			int albumsIndex = -1;
			int playlistsIndex = -1;
			boolean hasTracks = false;
			boolean hasAlbums = false;
			boolean hasPlaylists = false;
			for (; i < size; i++) {
				PlaybackInfo info = list.get(i);
				if (info != null) {
					if (!hasPlaylists && info.playing) {
						foundCount++;
						playlistsIndex = i;
						hasPlaylists = true;
					}
					if (!hasAlbums && info.shuffle) {
						foundCount++;
						albumsIndex = i;
						hasAlbums = true;
					}
					if (!hasTracks && info.muted) {
						foundCount++;
						tracksIndex = i;
						hasTracks = true;
					}
				}
			}
			if (hasPlaylists) {
				TidalApi.getFavoritesPage("rising", list.get(playlistsIndex).codec, "playlists", "320x214",
						listLimit, fragment.risingCallback);
			}
			if (hasAlbums) {
				TidalApi.getFavoritesPage("rising", list.get(albumsIndex).codec, "albums", "160x160",
						listLimit, fragment.risingCallback);
			}
			if (hasTracks) {
				TidalApi.getFavoritesPage("rising", list.get(tracksIndex).codec, "tracks", "320x320",
						listLimit, fragment.risingCallback);
			}
		}
	}

	/**
	 * Redraws all three sections from the current lists. When every list is null or empty, the
	 * message is hidden and the empty layout replaces the content; otherwise each non-empty
	 * section is shown, given its list and refreshed, each empty one is hidden, and the message is
	 * hidden.
	 */
	static void showResults(TidalUniverseFragment fragment) {
		boolean noPlaylists = fragment.playlistItems == null || fragment.playlistItems.size() == 0;
		boolean noAlbums = fragment.albumItems == null || fragment.albumItems.size() == 0;
		boolean noTracks = fragment.trackItems == null || fragment.trackItems.size() == 0;
		if (noPlaylists && noAlbums && noTracks) {
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
			fragment.showEmptyState(true);
		} else {
			if (noPlaylists) {
				fragment.playlistsContent.setVisibility(View.GONE);
			} else {
				fragment.playlistsContent.setVisibility(View.VISIBLE);
				fragment.playlistsAdapter.setItems(fragment.playlistItems);
				fragment.playlistsAdapter.notifyDataSetChanged();
			}
			if (noAlbums) {
				fragment.albumsContent.setVisibility(View.GONE);
			} else {
				fragment.albumsContent.setVisibility(View.VISIBLE);
				fragment.albumsAdapter.setItems(fragment.albumItems);
				fragment.albumsAdapter.notifyDataSetChanged();
			}
			if (noTracks) {
				fragment.tracksContent.setVisibility(View.GONE);
			} else {
				fragment.tracksContent.setVisibility(View.VISIBLE);
				fragment.tracksAdapter.setItems(fragment.trackItems);
				fragment.tracksAdapter.notifyDataSetChanged();
			}
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		}
	}

	/**
	 * Exactly one of the content column and the empty layout is visible after each call.
	 */
	final void showEmptyState(boolean empty) {
		if (empty) {
			layoutContent.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			layoutContent.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads contentView, so it must run after inflation; resources is set first because the titles
	 * here and applyTheme use it. Every section starts hidden until showResults fills it, and the
	 * track adapter hides its more action when alarmMode is set, so alarmMode must be set before
	 * the views are built.
	 */
	@Override public final void setupViews() {
		resources = WAApplication.instance.getResources();

		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);

		titleView.setText(resources.getString(R.string.sourcemanage_tidal_003).toUpperCase());
		playlistsContent = (LinearLayout) contentView.findViewById(R.id.content_playlists);

		playlistsTitleLayout = (RelativeLayout) contentView.findViewById(R.id.vtitle_playlists);

		playlistsGroupTitle = (TextView) contentView.findViewById(R.id.grounp_playlists);

		playlistsMoreView = (TextView) contentView.findViewById(R.id.vmore_playlists);

		playlistsGrid = (ExpendGridView) contentView.findViewById(R.id.vgrid_playlists);
		playlistsAdapter = new TidalAlbumAdapter(getActivity(), "playlists", 2);
		playlistsGrid.setAdapter(playlistsAdapter);
		playlistsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
		playlistsContent.setVisibility(View.GONE);

		albumsContent = (LinearLayout) contentView.findViewById(R.id.content_albums);

		albumsTitleLayout = (RelativeLayout) contentView.findViewById(R.id.vtitle_albums);

		albumsGroupTitle = (TextView) contentView.findViewById(R.id.grounp_albums);

		albumsMoreView = (TextView) contentView.findViewById(R.id.vmore_albums);

		albumsGrid = (ExpendGridView) contentView.findViewById(R.id.vgrid_albums);
		albumsAdapter = new TidalAlbumAdapter(getActivity(), "albums", 2);
		albumsGrid.setAdapter(albumsAdapter);
		albumsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
		albumsContent.setVisibility(View.GONE);

		tracksContent = (LinearLayout) contentView.findViewById(R.id.content_tracks);
		tracksTitleLayout = (RelativeLayout) contentView.findViewById(R.id.vtitle_tracks);
		tracksGroupTitle = (TextView) contentView.findViewById(R.id.grounp_tracks);

		tracksMoreView = (TextView) contentView.findViewById(R.id.vmore_tracks);

		tracksList = (ExpendListView) contentView.findViewById(R.id.vgrid_tracks);

		tracksAdapter = new TrackListAdapter(getActivity(), 10);
		tracksAdapter.setHideMore(alarmMode);
		tracksList.setAdapter(tracksAdapter);
		tracksGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
		tracksContent.setVisibility(View.GONE);

		layoutContent = (LinearLayout) contentView.findViewById(R.id.layout_content);
		emptyLayout = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
		emptyTextView = (TextView) contentView.findViewById(R.id.emtpy_textview);
		emptyTextView.setText(resources.getString(R.string.txt_msg_search_empty));
	}

	/**
	 * Depends on the views and adapters from setupViews and on the listener fields, which already
	 * exist from construction; playlist taps reach openPlaylist through PlaylistItemListener.
	 */
	@Override public final void setupListeners() {
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);

		playlistsMoreView.setOnClickListener(clickListener);
		albumsMoreView.setOnClickListener(clickListener);
		tracksMoreView.setOnClickListener(clickListener);

		playlistsAdapter.setListener(new PlaylistItemListener(this));
		albumsAdapter.setListener(new ItemClickHandler(this));
		tracksAdapter.setTrackListener(new PageEndHandler(this));
		tracksAdapter.setMoreListener(trackSelectListener);
	}

	/**
	 * Inflates and wires the layout only once; later calls return the cached contentView with its
	 * adapters and loaded lists intact. setupListeners and applyTheme use views that setupViews
	 * looks up, so this order is needed.
	 */
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_tidal_universe, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	/**
	 * Field initializers, so these objects exist before onCreateView runs setupListeners and
	 * before loadRisingLists hands risingCallback to TidalApi.
	 */
	OnTrackMoreListener trackSelectListener = new DataLoadedHandler(this);

	View.OnClickListener clickListener = new MoreClickHandler(this);

	DetailCallback playlistCallback = new TrackListCallback(this);

	ListCallback risingCallback = new RisingListCallback(this);

	/**
	 * Passes every event to the base observer, then, for a MenuEvent of type TYPE_FRAGMENT_HIDE,
	 * posts an AdapterRefreshTask to the handler instead of running it inline.
	 */
	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			MenuEvent sevent = (MenuEvent) data;
			if (sevent.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
				handler.post(new AdapterRefreshTask(this));
			}
		}
	}


}
