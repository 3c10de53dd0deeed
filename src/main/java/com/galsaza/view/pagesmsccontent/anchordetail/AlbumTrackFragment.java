/*
 * Shows the tracks of one album in a list under a banner header, fetching them page by page and
 * letting the user play them, toggle playback or save the album as a preset. requestTracks starts
 * a fetch guarded by the loading flag; TrackRequestCallback clears the flag and passes the page to
 * onTracksLoaded, which appends to tracks and rebinds the adapter. Row taps go through
 * TrackPlayListener to playTrack, which either queues the loaded tracks on the active device or,
 * in alarm mode, hands them to the alarm picker and closes it. setAlbum must be called before the
 * views are set up, since album is read there without a null check.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.action.ximalaya.AlbumListener;
import com.galsaza.action.ximalaya.XimalayaApi;
import com.galsaza.adapter4.XmlyProgramAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.ximalaya.XimalayaTrack;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 专辑列表与播放
 * 
 */
public final class AlbumTrackFragment extends BaseListFragment {

	View headerView;
	ImageView headerImage;
	Button presetButton;
	Button playButton;
	int firstVisibleItem;
	int lastVisibleItem;

	/**
	 * Bound to the looper of the thread that constructs the fragment; HideTask, PlayIconRunnable
	 * and PlayStatusRunnable are posted to it.
	 */
	Handler handler = new Handler();
	/**
	 * Set by requestTracks and cleared only by TrackRequestCallback, so at most one fetch is in
	 * flight at a time.
	 */
	boolean loading = false;

	// UI
	private TextView titleView = null;
	private Button backButton = null;
	private Button moreButton = null;

	Album album = null;
	/**
	 * Holds every loaded page in order; the adapter is handed this same list, so its item indices
	 * match indices here.
	 */
	List<AlbumInfo> tracks = new ArrayList<>();
	/**
	 * True when the last page yielded at least one playable track.
	 */
	boolean hasMore = false;
	/**
	 * One-based page number sent to the fetch and written into the play and preset URLs.
	 */
	int page = 1;

	XmlyProgramAdapter adapter = null;
	private Resources resources = null;

	AbsListView.OnScrollListener scrollListener = new TrackScrollListener(this);

	/**
	 * One callback instance serves every page fetch of this fragment.
	 */
	AlbumListener callback = new TrackRequestCallback(this);

	/** First visible row and one past the last, kept by TrackScrollListener. */
	int pageOffset = 0;
	int pageLimit = 0;

	/**
	 * Must be called before the fragment is shown; setupViews, onActivityCreated and each request
	 * read album without a null check.
	 */
	public final void setAlbum(Album album) {
		this.album = album;
	}

	@Override
	public final void applyTheme() {
		// The preset button is hidden when presets are disabled in the runtime config or the
		// fragment runs inside the alarm picker.
		if (RuntimeConfig.disablePreset || alarmMode) {
			presetButton.setVisibility(View.GONE);
		} else {
			presetButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	@Override
	public final void setupListeners() {
		moreButton.setOnClickListener(new ShowFragmentClickListener(this));
		bindBackClick(backButton);

		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));

		presetButton.setOnClickListener(new ReloadClickListener(this));
		playButton.setOnClickListener(new LoadMoreClickListener(this));
	}

	@Override
	public final void setupViews() {
		// Runs only while no adapter exists, so a reused root keeps its header view and adapter.
		if (adapter != null) {
			return;
		}
		resources = WAApplication.instance.getResources();

		View headerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.frag_menu_content_ttpod_viewheader, null);
		// The header is as wide as the screen and two fifths as tall; for example, 1080 px wide
		// gives 1080 * 2 / 5 = 432 px high.
		headerLayout.setLayoutParams(new AbsListView.LayoutParams(
				WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 2 / 5));

		headerImage = (ImageView) headerLayout.findViewById(R.id.vcontent_header_img);

		// headerView comes from the root layout, while the preset and play buttons live in the
		// inflated list header.
		headerView = rootView.findViewById(R.id.vheader);
		presetButton = (Button) headerLayout.findViewById(R.id.vpreset);
		playButton = (Button) headerLayout.findViewById(R.id.vplay);

		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);

		style(rootView);
		titleView.setText(album.title.toUpperCase());
		showEmptyText(rootView,
				WAApplication.instance.getResources().getString(
						R.string.txt_label_nothing));
		initViews(rootView);

		XmlyProgramAdapter adapter1 = new XmlyProgramAdapter(getActivity());
		// In alarm mode the adapter hides its per-row more button.
		adapter1.setHideMore(alarmMode);
		adapter1.setRowListener(new TrackPlayListener(this));
		adapter1.setMoreListener(new TrackLoadListener(this));

		this.adapter = adapter1;
		// The header is added before setAdapter so that it becomes part of the list. It shifts
		// every row position by one, which loadVisibleIcons accounts for.
		listView.addHeaderView(headerLayout);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);
		setEmptyState(false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A re-created view keeps the tracks already loaded instead of fetching them again.
		if (tracks.isEmpty()) {
			setLoading(true);
			requestTracks();
		}

		// Bounded to the header's own size, so the cover is decoded no larger than it is shown.
		ImageSize maxSize = new ImageSize(WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 2 / 5);
		ImageRequestBuilder builder = ImageRequestBuilder.with(ImageLoader.DEFAULT)
				.asBitmap().centerCrop().placeholder(Integer.valueOf(R.drawable.global_banner))
				.error(Integer.valueOf(R.drawable.global_banner))
				.diskCacheStrategy(ImageDiskCachePolicy.SOURCE).override(maxSize).build();
		// The cover is fetched on every activity creation, even when tracks are kept;
		// ImageLoadCallback blurs it into the header or falls back to the banner drawable.
		ImageLoader.loadBitmap(getContext(), album.coverUrl, builder,
				new ImageLoadCallback(this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);

		if (data != null) {
			if (data instanceof MenuEvent) {
				if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
					// Deferred through the handler; HideTask refreshes the rows and then posts a
					// play-status update.
					handler.post(new HideTask(this));
				}
			}
		}
	}

	/**
	 * index is a track index into the adapter's items, not a list position. Nothing happens while
	 * no tracks are loaded.
	 */
	void playTrack(int index) {
		if (adapter != null) {
			List<AlbumInfo> tracks = adapter.getItems();
			if (tracks != null && tracks.size() > 0) {
				org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				source.name = album.title;
				source.source = "Ximalaya";
				// The source records a tracks query for this album with 50 per page and the
				// current page number.
				source.searchUrl = String
						.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
								album.id, "YOUR_XIMALAYA_PARTNER_ID", 50, page);
				source.radio = false;

				if (alarmMode) {
					// The alarm picker gets a one-based index, so index 0 becomes "1".
					source.lastPlayIndex = "" + (index + 1);
					source.name = tracks.get(index).title + " - "
							+ album.title;

					BrowseResult res = new BrowseResult(source, tracks);
					KeyValueItem kvi = new KeyValueItem("Ximalaya", res);
					kvi.setTitle(source.name);

					// Alarm mode assumes the host activity is the alarm picker, and the cast fails
					// otherwise. The picker is finished once the choice is published.
					AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) getActivity();
					PlayerNotifier.getInstance().alarmContextChanged(kvi);

					activity.finish();
				} else {
					// Plays the loaded tracks starting from the tapped one, then expands the
					// bottom player panel when hosted by the music pager activity.
					QueueUtils.playQueueFrom(source, tracks, index);
					FragmentActivity activity = getActivity();
					if (activity != null
							&& activity instanceof MusicContentPagersActivity) {
						BottomPlayFragment.setPanelExpanded(
								(MusicContentPagersActivity) activity, true);
					}
				}
			}
		}
	}

	/**
	 * Does nothing until at least one track is loaded; the preset stores the current page, the
	 * album cover as its tag and all loaded tracks.
	 */
	void addToPreset() {
		if (adapter != null) {
			List<AlbumInfo> items = adapter.getItems();
			if (items != null && items.size() > 0) {
				ActivityContext preset = new ActivityContext();
				String url = String
						.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
								album.id, "YOUR_XIMALAYA_PARTNER_ID", 50, page);
				preset.activity = getActivity();
				preset.view = rootView;
				preset.lastTime = 0L;
				preset.description = url;
				preset.name = album.title;
				preset.state = page;
				preset.flags = 1;
				preset.tag = album.coverUrl;
				preset.songs = items;
				preset.extraA = album.title + ActivityContext.buildTimestampTag();
				preset.extraB = "Ximalaya";
				preset.selected = false;
				showItemsDialog(preset);
			}
		}
	}

	// Toggles play/pause when this album is playing, else starts it from the first track
	void onPlayClicked() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			if (!alarmMode) {
				PlayerStatus status = device.playerStatus;
				// Only a loaded track matching the device's current track counts. Otherwise, and
				// always in alarm mode, playback restarts from track 0.
				if (isCurrentPlaying()) {
					String state = status.getPlayStatus();
					if (state.equals("STOPPED")) {
						WAApplication.instance.getDeviceListener().play();
						state = "PLAYING";
					} else if (state.equals("PLAYING")) {
						WAApplication.instance.getDeviceListener().pause();
						state = "PAUSED_PLAYBACK";
					} else if (state.equals("PAUSED_PLAYBACK")) {
						WAApplication.instance.getDeviceListener().play();
						state = "PLAYING";
					}
					// An unrecognised state is written back and posted unchanged.
					status.updatePlayStatusFromDevice(state);
					postStatus(state);
					return;
				}
			}
			playTrack(0);
		}
	}

	// Positions count the list header, so the track index is one less
	void loadVisibleIcons(int first, int last) {
		// Example: with first = 3 and last = 7, pos runs 2..5 while childIndex runs 0..3, so each
		// visible child gets the cover of its own track.
		List<AlbumInfo> items = adapter.getItems();
		int end = last - 1;
		int childIndex = 0;
		for (int pos = first - 1; pos < end; pos++) {
			View childAt = listView.getChildAt(childIndex);
			if (childAt != null) {
				ImageView icon = (ImageView) childAt.findViewById(R.id.vicon);
				if (icon != null) {
					int size = WAApplication.instance.getResources()
							.getDimensionPixelSize(R.dimen.px80);
					ImageSize imageSize = new ImageSize(size, size);
					ImageRequestBuilder builder = ImageRequestBuilder.with(ImageLoader.DEFAULT)
							.asBitmap().centerCrop()
							.placeholder(Integer.valueOf(adapter.getPlaceholderResId()))
							.error(Integer.valueOf(adapter.getPlaceholderResId()))
							.diskCacheStrategy(ImageDiskCachePolicy.SOURCE).override(imageSize).build();
					ImageLoader.load(getContext(), icon, items.get(pos).albumArtUri, builder);
				}
			}
			childIndex++;
		}
	}

	// Converts a loaded page into tracks, appends them and refreshes the list
	void onTracksLoaded(List<Album> results) {
		// Each entry without a play URL is dropped; for example, 3 results with one null playUrl
		// append 2 tracks.
		List<AlbumInfo> dest = new ArrayList<>();
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				Album t = results.get(i);
				AlbumInfo track = null;
				if (t.playUrl != null) {
					track = new XimalayaTrack();
					track.songId = t.id;
					track.title = t.title;
					track.creator = t.creator;
					track.artist = t.creator;
					track.singerId = 0L;
					track.album = album.title;
					track.albumId = 0L;
					track.sourceType = "Ximalaya";
					track.channels = 0;
					track.albumArtUri = t.coverUrl;
					track.playUri = t.playUrl;

					((XimalayaTrack) track).streamUrl = t.updatedAt;
					((XimalayaTrack) track).durationSeconds = String.valueOf(t.playCount);
				}
				if (track != null) {
					dest.add(track);
				}
			}
		}

		// hasMore depends on kept tracks, not raw results, so a page whose entries all lack play
		// URLs also ends paging.
		if (dest.size() == 0) {
			hasMore = false;
		} else {
			hasMore = true;
		}

		if (dest.size() > 0) {
			tracks.addAll(dest);
		}

		XmlyProgramAdapter adapter1 = adapter;
		List<AlbumInfo> items = tracks;
		// The buttons are disabled here only when nothing at all is loaded; this method never
		// re-enables them.
		if (items == null
				|| (items != null && items.size() <= 0)) {
			playButton.setEnabled(false);
			presetButton.setEnabled(false);
			setEmptyState(true);
		}

		if (adapter1 != null) {
			adapter1.setItems(items);
			adapter1.notifyDataSetChanged();
		}
	}

	/**
	 * Compares title, album and artist for equality against every loaded track. It needs a
	 * non-null adapter and a current track whose three fields are non-null.
	 */
	final boolean isCurrentPlaying() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			PlayerStatus status = device.playerStatus;
			List<AlbumInfo> tracks = adapter.getItems();
			if (tracks != null && tracks.size() > 0) {
				for (int i = 0; i < tracks.size(); i++) {
					AlbumInfo track = tracks.get(i);

					if (status.currentTrack.title.equals(track.title)
							&& status.currentTrack.album.equals(track.album)
							&& status.currentTrack.artist.equals(track.artist)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	void postStatus(String status) {
		// Skipped in alarm mode, where no play icon is updated.
		if (!alarmMode && handler != null) {
			handler.post(new PlayIconRunnable(this, status));
		}
	}

	// Fetch from the remote
	final void requestTracks() {
		// A call while a fetch is pending is dropped, so a page change made meanwhile waits for
		// the next call.
		if (!loading) {
			loading = true;
			WAApplication.instance.showMessageOnUi(getActivity(), true,
					getString(R.string.pleasewait));

			// Fetches one page of this album's tracks; the result arrives through callback.
			XimalayaApi.fetchAlbumTracks(album.id, page, callback);
		}
	}

	/**
	 * Puts the list back into its loading state; used when a fetch fails with nothing loaded.
	 */
	void resetLoadingView() {
		setLoading(true);
	}

	// Called when the list comes to rest; nothing to do here
	static void onListIdle() {
	}
}
