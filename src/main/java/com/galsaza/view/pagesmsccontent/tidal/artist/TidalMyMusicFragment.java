/*
 * Shows the logged-in user's favorites in four tabs: playlists, artists, albums and tracks. Tab
 * switches come through MyMusicTabCheckListener. It sets tabIndex, calls setupTabContent to put a
 * list layout (tabs 0 and 3) or a grid layout (tabs 1 and 2) with a fresh TracksAdapter into the
 * container, then shows a cached list or starts a fetch. Results reach callback objects held in
 * fields, and UI changes are posted to handler as task objects. The five item lists act as per-tab
 * caches, and an observed TrackState clears and refetches three of them. The tracks tab adds a
 * header whose buttons play the list on the active device, save it as a preset, or, in alarm mode,
 * pick it for the alarm.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.pulltolist.pulltorefresh.pullableview.PullableGridView;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.browse.adapter.TracksAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.model.tidal.favorite.FavoriteType;
import com.galsaza.model.state.TrackState;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalMyMusicFragment extends TidalBaseFragment implements Observer {

	public static List<TidalMediaItem> trackListCacheA = null;
	public static List<TidalMediaItem> trackListCacheB = null;
	private static int savedIndex = 0;
	private LinearLayout tabHostLayout;
	Button backButton = null;
	Button moreButton = null;
	private TextView titleView = null;
	ImageView headerImage = null;
	Button heartButton = null;
	Button presetButton = null;
	Button playButton = null;
	private RelativeLayout containerLayout = null;
	ListView listView = null;
	PullableGridView gridView = null;
	boolean loading = false;
	/**
	 * Bound to the Looper of the thread that builds the fragment; list reloads, play-state changes
	 * and loading timeouts are all posted through it.
	 */
	Handler handler = new Handler();
	private RadioGroup tabGroup = null;
	RadioButton tabOneButton = null;
	RadioButton tabTwoButton = null;
	RadioButton tabThreeButton = null;
	RadioButton tabFourButton = null;
	/**
	 * 0 playlists, 1 artists, 2 albums, 3 tracks, matching the four radio buttons and the category
	 * each tab requests.
	 */
	int tabIndex = 0;
	Resources resources = null;
	/**
	 * Per-tab caches the tab listener reads to skip a refetch; the playlist tab shows
	 * userPlaylistItems followed by playlistItems.
	 */
	List<TidalMediaItem> playlistItems = null;
	List<TidalMediaItem> userPlaylistItems = null;
	List<TidalMediaItem> artistItems = null;
	List<TidalMediaItem> albumItems = null;
	List<TidalMediaItem> trackItems = null;
	/**
	 * Loaded in setupViews; requestTracks, playTrackAt and addToPreset read its userId and
	 * sessionId.
	 */
	TidalUserInfo account = null;
	/**
	 * One listener shared by back, more and the tracks header's heart, play and preset buttons.
	 */
	View.OnClickListener clickListener = new TabClickListener(this);
	/**
	 * Selected-tab background, built on the first updateTabBackground call and reused afterwards.
	 */
	Drawable tintedBackground = null;
	ListCallback playlistCallback = new TidalLoadListener(this);
	/**
	 * requestTracks hands results for artists, albums and tracks alike to this callback.
	 */
	ListCallback artistCallback = new TidalTabListener(this);
	private FavoriteCallback trackCallback = new RequestCallbackHandler(this);

	/**
	 * Resets loading, recolors the background and tab text, and highlights tab 0 whatever tabIndex
	 * holds. The tab views are dereferenced without checks, so setupViews must have run first.
	 */
	@Override
	public final void applyTheme() {
		this.loading = false;
		View empty = this.contentView == null ? null : this.contentView.findViewById(R.id.emtpy_textview);
		if (empty != null) {
			((TextView) empty).setTextColor(ThemeColors.emptyTextColor);
		}
		if (this.containerLayout != null) {
			this.containerLayout.setBackgroundColor(ThemeColors.backgroundColor);
		}
		this.tabHostLayout.setBackgroundColor(ThemeColors.backgroundColor);
		this.tabGroup.setBackgroundColor(ThemeColors.backgroundColor);
		this.tabOneButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.highlightColor));
		this.tabTwoButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.highlightColor));
		this.tabThreeButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.highlightColor));
		this.tabFourButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.highlightColor));
		updateTabBackground(0);
	}

	/**
	 * Plays the track list from index i, or in alarm mode picks that position as the alarm source.
	 * Every item is converted with toGenericItem. The queue source carries the favorites-tracks
	 * URL built from account.userId, so account must be loaded. Nothing happens when trackItems is
	 * null or empty.
	 */
	void playTrackAt(int i) {
		if (this.trackItems != null && this.trackItems.size() > 0) {
			int size = this.trackItems.size();
			List<AlbumInfo> list = new ArrayList<>();
			for (int i2 = 0; i2 < size; i2++) {
				list.add(TidalMediaItem.toGenericItem(this.trackItems.get(i2)));
			}
			String favoritePlayUrl = String.format("https://api.tidalhifi.com/v1/users/%s/favorites/tracks?&countryCode=US", new Object[]{this.account.userId});
			String tracks = this.resources.getString(R.string.sourcemanage_tidal_009);
			org.teleal.cling.support.c.a.b.d.SourceItemBase sInfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			sInfo.name = tracks;
			sInfo.source = "Tidal";
			sInfo.searchUrl = favoritePlayUrl;
			sInfo.radio = false;
			if (alarmMode) {
				// The alarm entry is labelled with the chosen track's title ahead of the list
				// name.
				sInfo.name = this.trackItems.get(i).title + " - " + tracks;
				org.teleal.cling.support.c.a.e.MediaResource item = new org.teleal.cling.support.c.a.e.MediaResource();
				item.searchUrl = sInfo.searchUrl;
				// lastPlayIndex is one-based: choosing the third row (i = 2) stores 3.
				item.lastPlayIndex = i + 1;
				KeyValueItem parsedItem = new KeyValueItem("Tidal", item);
				parsedItem.setTitle(sInfo.name);
				// Alarm mode expects AlarmMusicSelectActivity as host; it is closed once the
				// choice is announced, and no queue is started.
				AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) getActivity();
				PlayerNotifier.getInstance().alarmContextChanged(parsedItem);
				act.finish();
				return;
			}
			QueueUtils.playQueueFrom(sInfo, list, i, new Object[0]);
			FragmentActivity act2 = getActivity();
			// The player panel is expanded only inside MusicContentPagersActivity; other hosts
			// just get the queue.
			if (act2 != null && (act2 instanceof MusicContentPagersActivity)) {
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) act2, true);
			}
		}
	}

	/**
	 * Posts the device's play state when its current track is in trackItems, and STOPPED
	 * otherwise; then redraws the list adapter. It returns before redrawing when there is no
	 * active device, and it posts no state in alarm mode.
	 */
	public final void refreshNowPlaying() {
		if (this.trackItems.size() > 0) {
			DeviceItem slave = WAApplication.instance.activeDevice;
			if (slave == null) {
				return;
			}
			PlayerStatus status = slave.playerStatus;
			if (isCurrentTrackInList()) {
				String playStatus = status.getPlayStatus();
				if (!alarmMode) {
					this.handler.post(new PlayStateTask(this, playStatus));
				}
			} else if (!alarmMode) {
				this.handler.post(new PlayStateTask(this, "STOPPED"));
			}
		}
		TracksAdapter adapter = currentAdapter();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	final void setupTabContent() {
		// A new adapter is built on every tab switch, so the previous tab's rows go with the old
		// one.
		TracksAdapter adapter = new TracksAdapter(getActivity());
		if (alarmMode) {
			adapter.setMoreHidden(true);
		} else {
			adapter.setMoreHidden(false);
		}
		// Emptying the container first means the content_view lookups below, which search the
		// whole contentView, find only the layout inflated for the new tab.
		if (this.containerLayout != null) {
			this.containerLayout.removeAllViews();
		}
		// Artists and albums use the grid layout, playlists and tracks the list layout; any other
		// tabIndex leaves the container empty with no adapter.
		if (this.tabIndex == 1 || this.tabIndex == 2) {
			View base = LayoutInflater.from(getActivity()).inflate(R.layout.frag_gridview_downrefresh_base, null);
			this.containerLayout.addView(base);
			bindPullViews(this.contentView);
			if (AppConfig.useLightTheme) {
				this.gridView.setBackgroundColor(ThemeColors.backgroundColor);
			}
			this.gridView.setAdapter(adapter);
			this.gridView.setOnItemClickListener(new MyMusicGridClickListener(this));
		} else if (this.tabIndex == 0 || this.tabIndex == 3) {
			View base2 = LayoutInflater.from(getActivity()).inflate(R.layout.frag_xmly_pagesearch_base, null);
			this.containerLayout.addView(base2);
			bindPullViews(this.contentView);
			if (AppConfig.useLightTheme) {
				this.listView.setBackgroundColor(ThemeColors.backgroundColor);
			}
			if (this.tabIndex == 3) {
				View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_album_header_001, null);
				// The header is 2/5 of the screen width tall: on a 1080 px wide screen it is 432
				// px.
				headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, (WAApplication.instance.screenWidth * 2) / 5));
				this.headerImage = (ImageView) headerView.findViewById(R.id.vcontent_header_img);
				this.heartButton = (Button) headerView.findViewById(R.id.vheart);
				this.presetButton = (Button) headerView.findViewById(R.id.vpreset);
				this.playButton = (Button) headerView.findViewById(R.id.vplay);
				// INVISIBLE rather than GONE keeps the preset button's space in the header row.
				if ((alarmMode || RuntimeConfig.hidePreset) && this.presetButton != null) {
					this.presetButton.setVisibility(View.INVISIBLE);
				}
				this.headerImage.setImageResource(R.drawable.sourcemanage_tidalhome_017);
				this.heartButton.setVisibility(View.GONE);
				this.heartButton.setOnClickListener(this.clickListener);
				this.playButton.setOnClickListener(this.clickListener);
				this.presetButton.setOnClickListener(this.clickListener);
				// The header is added before setAdapter, which ListView requires on older Android
				// releases. Because of it, getAdapter returns a HeaderViewListAdapter wrapper,
				// which currentAdapter unwraps.
				this.listView.addHeaderView(headerView);
			}
			this.listView.setAdapter(adapter);
			this.listView.setOnItemClickListener(new TabItemClickListener(this));
			adapter.setListener(new PlaylistLoadCallback(this));
		}
		// Attached again on every rebuild, after bindPullViews has bound the new tab's views.
		this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
	}

	/** The tabs' list and grid are the refresh layout's own pullable views at content_view. */
	@Override
	protected void bindPullViews(View view) {
		// At most one of listView and gridView ends up non-null; the other is nulled so no view
		// from the previous tab is kept.
		super.bindPullViews(view);
		View content = view.findViewById(R.id.content_view);
		this.listView = content instanceof ListView ? (ListView) content : null;
		this.gridView = content instanceof PullableGridView ? (PullableGridView) content : null;
	}

	/**
	 * Looks through the container's children for a ListView at content_view and returns its
	 * TracksAdapter, unwrapping the header wrapper the tracks tab adds. It returns the last match,
	 * or null when no child holds a ListView there.
	 */
	final TracksAdapter currentAdapter() {
		TracksAdapter adapter = null;
		if (this.containerLayout != null) {
			int count = this.containerLayout.getChildCount();
			int i = 0;
			while (true) {
				if (i >= count) {
					break;
				}
				View child = this.containerLayout.getChildAt(i).findViewById(R.id.content_view);
				ListView lv = child instanceof ListView ? (ListView) child : null;
				if (lv != null) {
					if (lv == null) {
						adapter = null;
					} else {
						ListAdapter la = lv.getAdapter();
						if (la instanceof HeaderViewListAdapter) {
							adapter = (TracksAdapter) ((HeaderViewListAdapter) la).getWrappedAdapter();
						} else {
							adapter = (TracksAdapter) la;
						}
					}
				}
				i++;
			}
		}
		return adapter;
	}

	/**
	 * Grid counterpart of currentAdapter. The cast expects content_view to be a PullableGridView,
	 * so it serves the artist and album tabs. Spacing is zeroed along the way, and the update is
	 * posted to the handler with currentIdx and list rather than run inline. Nothing is posted
	 * when no grid adapter is found.
	 */
	public final void updateTrackList(int currentIdx, List<TidalMediaItem> list) {
		TracksAdapter adapter = null;
		if (this.containerLayout != null) {
			int count = this.containerLayout.getChildCount();
			int i = 0;
			while (true) {
				if (i >= count) {
					break;
				}
				PullableGridView gv = (PullableGridView) this.containerLayout.getChildAt(i).findViewById(R.id.content_view);
				if (gv != null) {
					gv.setHorizontalSpacing(0);
					gv.setVerticalSpacing(0);
					if (gv == null) {
						adapter = null;
					} else {
						ListAdapter la = gv.getAdapter();
						if (la instanceof HeaderViewListAdapter) {
							adapter = (TracksAdapter) ((HeaderViewListAdapter) la).getWrappedAdapter();
						} else {
							adapter = (TracksAdapter) la;
						}
					}
				}
				i++;
			}
		}
		if (adapter != null) {
			if (this.handler != null) {
				this.handler.post(new AdapterUpdateTask(this, adapter, currentIdx, list));
			}
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE && this.tabIndex == 3 && currentAdapter() != null) {
				List<TidalMediaItem> player = this.trackItems;
				if (player != null && player.size() > 0 && this.handler != null) {
					this.handler.post(new TabReloadTask(this, player));
				}
			}
		} else if (data instanceof TrackState) {
			TrackState trackState = (TrackState) data;
			if (trackState.getNumber() == FavoriteType.PLAYLISTS) {
				// Clearing before the refetch also means that a tab switch before the response
				// lands sees an empty cache and requests again.
				if (this.playlistItems != null) {
					this.playlistItems.clear();
				}
				if (this.userPlaylistItems != null) {
					this.userPlaylistItems.clear();
				}
				requestCategory("playlists");
			} else if (trackState.getNumber() == FavoriteType.ARTISTS) {
				if (this.artistItems != null) {
					this.artistItems.clear();
				}
				requestTracks("artists", "320x214");
			} else if (trackState.getNumber() == FavoriteType.ALBUMS) {
				if (this.albumItems != null) {
					this.albumItems.clear();
				}
				requestTracks("albums", "160x160");
			} else {
				int number = FavoriteType.TRACKS;
			}
		}
	}

	/**
	 * Handing the list to TabReloadTask on the handler means the display changes only after the
	 * current call returns.
	 */
	void showList(List list) {
		if (this.handler != null) {
			this.handler.post(new TabReloadTask(this, list));
		}
	}

	void loadHeaderImage(String url) {
		// Placeholder and error image are the same drawable, so a failed load looks the same as
		// one still loading; results go to ImageLoadCallback.
		ImageRequestBuilder options = ImageRequestBuilder.of(ImageLoader.instance).withMemoryCache().withDiskCache()
				.placeholder(Integer.valueOf(R.drawable.global_images))
				.errorImage(Integer.valueOf(R.drawable.global_images)).diskPolicy(ImageDiskCachePolicy.SOURCE).build();
		ImageLoader.load(getContext(), url, options, new ImageLoadCallback(this));
	}

	/**
	 * Opens the save-as-preset dialog for the whole track list. It is skipped when trackItems is
	 * null or empty, which also keeps list.get(0) below in range.
	 */
	void addToPreset(View anchor) {
		if (this.trackItems != null && this.trackItems.size() > 0) {
			List<AlbumInfo> list = new ArrayList<>();
			int size = this.trackItems.size();
			for (int i = 0; i < size; i++) {
				list.add(TidalMediaItem.toGenericItem(this.trackItems.get(i)));
			}
			String favoritePlayUrl = String.format("https://api.tidalhifi.com/v1/users/%s/favorites/tracks?&countryCode=US", this.account.userId);
			String tracks = this.resources.getString(R.string.sourcemanage_tidal_009);
			ActivityContext preset = new ActivityContext();
			preset.activity = getActivity();
			preset.view = anchor;
			preset.lastTime = 0L;
			preset.description = favoritePlayUrl;
			preset.name = tracks;
			preset.state = 0;
			preset.flags = 0;
			// The first track's album art becomes the preset's image tag.
			preset.tag = list.get(0).albumArtUri;
			preset.songs = list;
			// extraA differs from name only by the timestamp tag appended to it.
			preset.extraA = tracks + ActivityContext.buildTimestampTag();
			preset.extraB = "Tidal";
			preset.selected = false;
			TidalAccount.getInstance();
			// extraE takes the username from a fresh loadLoginStatus call, not from the account
			// field.
			preset.extraE = TidalAccount.loadLoginStatus(this.sourceName).username;
			showItemsDialog(preset);
		}
	}

	// Toggles playback when the device is playing a track of this list, otherwise starts the list from the top.
	void togglePlayPause() {
		// Without an active device nothing happens. In alarm mode the status check is skipped and
		// playTrackAt(0) picks the first track for the alarm.
		DeviceItem slave = WAApplication.instance.activeDevice;
		if (slave != null) {
			if (!alarmMode) {
				PlayerStatus status = slave.playerStatus;
				if (isCurrentTrackInList()) {
					String playStatus = status.getPlayStatus();
					// STOPPED and PAUSED_PLAYBACK both resume and PLAYING pauses; any other status
					// sends no command and is written back unchanged.
					if (playStatus.equals("STOPPED")) {
						WAApplication.instance.getDeviceListener().play();
						playStatus = "PLAYING";
					} else if (playStatus.equals("PLAYING")) {
						WAApplication.instance.getDeviceListener().pause();
						playStatus = "PAUSED_PLAYBACK";
					} else if (playStatus.equals("PAUSED_PLAYBACK")) {
						WAApplication.instance.getDeviceListener().play();
						playStatus = "PLAYING";
					}
					// The cached status takes the expected new state at once instead of waiting
					// for the device to report it.
					status.updatePlayStatusFromDevice(playStatus);
					if (!alarmMode) {
						this.handler.post(new PlayStateTask(this, playStatus));
					}
					return;
				}
			}
			playTrackAt(0);
		}
	}

	/**
	 * List-tab counterpart of updateTrackList: it posts AdapterRefreshTask for currentAdapter, and
	 * does nothing without that adapter or a handler.
	 */
	void refreshAdapter(int currentIdx, List list) {
		TracksAdapter adapter = currentAdapter();
		if (adapter != null && this.handler != null) {
			this.handler.post(new AdapterRefreshTask(this, adapter, currentIdx, list));
		}
	}

	/**
	 * Fetches one favorites category for the logged-in account, with a limit of 9999 items.
	 * coverType is the image size string: 320x214 for artists, 160x160 for albums and 320x320 for
	 * tracks. A wait message is shown and HideLoadingTask is queued to run 15 s later. The
	 * response goes to artistCallback whatever the category.
	 */
	void requestTracks(String category, String coverType) {
		WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
		this.handler.postDelayed(new HideLoadingTask(this), 15000);
		setEmptyState(false);
		if (this.loading && this.trackItems != null) {
			this.trackItems.size();
		}
		TidalApi.getFavoriteTracks(this.account.userId, category, this.account.sessionId, coverType, 9999, this.artistCallback);
		this.loading = false;
	}

	/**
	 * Clears all four tab backgrounds, then gives the shared tinted drawable to the tab at idx; an
	 * idx outside 0 to 3 leaves every tab plain. The tint is highlightColor in the light theme and
	 * neutralColor otherwise.
	 */
	void updateTabBackground(int idx) {
		if (this.tintedBackground == null) {
			this.tintedBackground = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
			if (AppConfig.useLightTheme) {
				DrawableCompat.setTint(this.tintedBackground, ThemeColors.highlightColor);
			} else {
				DrawableCompat.setTint(this.tintedBackground, ThemeColors.neutralColor);
			}
		}
		this.tabOneButton.setBackground(null);
		this.tabTwoButton.setBackground(null);
		this.tabThreeButton.setBackground(null);
		this.tabFourButton.setBackground(null);
		if (this.tintedBackground != null) {
			if (idx == 0) {
				this.tabOneButton.setBackground(this.tintedBackground);
			} else if (1 == idx) {
				this.tabTwoButton.setBackground(this.tintedBackground);
			} else if (2 == idx) {
				this.tabThreeButton.setBackground(this.tintedBackground);
			} else if (3 == idx) {
				this.tabFourButton.setBackground(this.tintedBackground);
			}
		}
	}

	/**
	 * Like requestTracks, but CloseLoadingTask is queued for 20 s later. The fetch runs in
	 * ReloadTask posted to the handler, so it starts only after this call returns.
	 */
	void requestCategory(String category) {
		WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
		this.handler.postDelayed(new CloseLoadingTask(this), 20000);
		setEmptyState(false);
		this.handler.post(new ReloadTask(this, category));
	}

	/**
	 * True only when a trackItems entry matches the device's current track on title, album and
	 * artist together, so the same title on another album does not count. Entries are read as
	 * AlbumInfo, which TidalMediaItem therefore is. Returns false without an active device.
	 */
	final boolean isCurrentTrackInList() {
		boolean isInList = false;
		DeviceItem slave = WAApplication.instance.activeDevice;
		if (slave == null) {
			return false;
		}
		PlayerStatus status = slave.playerStatus;
		List<TidalMediaItem> list = this.trackItems;
		for (int i = 0; i < list.size(); i++) {
			AlbumInfo track = list.get(i);
			if (status.currentTrack.title.equals(track.title) && status.currentTrack.album.equals(track.album) && status.currentTrack.artist.equals(track.artist)) {
				return true;
			}
		}
		return isInList;
	}

	/**
	 * Binds the header, tab and container views from contentView, labels the tabs, loads the login
	 * state for sourceName and builds the current tab's content. setupListeners and applyTheme
	 * rely on the views bound here.
	 */
	@Override
	public final void setupViews() {
		this.resources = WAApplication.instance.getResources();
		this.backButton = (Button) this.contentView.findViewById(R.id.vback);
		this.titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
		this.moreButton = (Button) this.contentView.findViewById(R.id.vmore);
		this.moreButton.setVisibility(View.VISIBLE);
		style(this.contentView);
		this.tabHostLayout = (LinearLayout) this.contentView.findViewById(R.id.tabhost_layout);
		this.tabHostLayout.setVisibility(View.VISIBLE);
		this.containerLayout = (RelativeLayout) this.contentView.findViewById(R.id.vcontainer);
		this.tabGroup = (RadioGroup) this.contentView.findViewById(R.id.radiogroup);
		this.tabOneButton = (RadioButton) this.contentView.findViewById(R.id.radio_one);
		this.tabTwoButton = (RadioButton) this.contentView.findViewById(R.id.radio_two);
		this.tabThreeButton = (RadioButton) this.contentView.findViewById(R.id.radio_three);
		this.tabFourButton = (RadioButton) this.contentView.findViewById(R.id.radio_four);
		this.tabOneButton.setText(this.resources.getString(R.string.sourcemanage_tidal_005));
		this.tabTwoButton.setText(this.resources.getString(R.string.sourcemanage_tidal_010));
		this.tabThreeButton.setText(this.resources.getString(R.string.sourcemanage_tidal_011));
		this.tabFourButton.setText(this.resources.getString(R.string.sourcemanage_tidal_007));
		this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_009).toUpperCase());
		showEmptyText(this.contentView, this.resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);
		TidalAccount.getInstance();
		this.account = TidalAccount.loadLoginStatus(this.sourceName);
		setupTabContent();
	}

	/**
	 * After the first view, MyMusicTabCheckListener, set here, is what drives every tab switch.
	 */
	@Override
	public final void setupListeners() {
		this.moreButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.tabGroup.setOnCheckedChangeListener(new MyMusicTabCheckListener(this));
	}

	/**
	 * The playlist caches are dropped and refetched each time the activity is created, so the
	 * first tab shows fresh data.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.playlistItems = null;
		this.userPlaylistItems = null;
		requestCategory("playlists");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. A reused one is detached from its old
		// parent first, because a View can have only one parent.
		if (this.contentView == null) {
			this.contentView = inflater.inflate(R.layout.frag_tidal_mymisic_main, null);
		} else if (this.contentView.getParent() != null) {
			((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
		}
		setupViews();
		setupListeners();
		applyTheme();
		return this.contentView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Removes the track picked in optionsDialog from the user's favorite tracks, reading userId
	 * and sessionId from fresh login-status loads; songId becomes a string by concatenation. A
	 * wait message is shown, ClearLoadingTask is queued for 20 s later, and the result goes to
	 * trackCallback.
	 */
	@Override
	public final void onTidalSave() {
		super.onTidalSave();
		WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.pleasewait));
		this.handler.postDelayed(new ClearLoadingTask(this), 20000);
		AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
		TidalAccount.getInstance();
		String favoriteCriteria = TidalAccount.loadLoginStatus(this.sourceName).userId;
		TidalAccount.getInstance();
		TidalApi.removeFavorite(favoriteCriteria, "tracks", "" + item.songId, TidalAccount.loadLoginStatus(this.sourceName).sessionId, this.trackCallback);
	}
}
