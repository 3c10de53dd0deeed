/*
 * Fragment listing the songs of one TTPOD rank channel below a header with a cover image, a preset
 * button and a play button. Setters take the channel id, title and image URL. onActivityCreated
 * either starts MusicApi.fetchRankSongs and the cover download, or refills the adapter from songs
 * cached at onPause or onStop. The helper classes in this package read and write its
 * package-private fields and post UI work on its handler; SongListCallback returns results through
 * ListUpdater.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.RuntimeConfig;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.adapter.RankSongAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.util.List;
import java.util.Observable;

/**
 * Fragment listing the songs of a TTPOD rank channel
 */
public final class RankFragment extends BaseFragment {

	// List
	PTRListView songList;

	// Buttons
	Button backButton;
	Button presetButton;
	Button playButton;

	// Listview header
	ImageView headerImage;

	// TextViews
	TextView titleView;
	TextView emptyLabel = null;

	// CustomView Adapter
	RankSongAdapter adapter;

	/**
	 * Snapshot taken in onPause and onStop. The non-fetching branch of onActivityCreated puts it
	 * back into the adapter.
	 */
	List<AlbumInfo> cachedSongs = null;

	// Fragment state
	Handler handler = new Handler();
	long channelId = 0;
	String imageUrl = "";
	String title = "";
	int searchPage = 1;
	/**
	 * Blocks a second fetch while one is pending. It is cleared by both SongListCallback outcomes
	 * and by NoMoreResultsTask.
	 */
	boolean loading = false;

	// Set in onCreate; the list is loaded on the next onActivityCreated
	private boolean restoring = false;

	private final int pageSize = 50;

	/**
	 * lastPage and totalCount come from the latest successful fetch, while loadedCount sums the
	 * songs of every successful fetch.
	 */
	int lastPage = 0;
	int loadedCount = 0;
	int totalCount = 0;

	// App resources
	Resources resources = null;

	PagedSongsListener loadListener;

	public RankFragment() {
		super();
		// Created once per instance, so every fetch from this fragment reports to the same
		// SongListCallback.
		loadListener = new SongListCallback(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("mTitle");
			if (title == null) {
				title = "";
			}
			searchPage = savedInstanceState.getInt("mSearchPage");
			loading = false;
		}
		// Set on every onCreate, with or without saved state, so the next onActivityCreated always
		// takes the fetching branch.
		restoring = true;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mTitle", title);
		outState.putInt("mSearchPage", searchPage);
		// Only title and searchPage go into the bundle.
		loading = false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frag_menu_content_ttpod;
	}

	@Override
	public final void initView() {
		resources = WAApplication.instance.getResources();

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View headerView = inflater.inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
		// The header is full screen width and two fifths as tall; a 1080 wide screen gives 432.
		// The cover request uses the same size.
		headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
		headerImage = (ImageView) headerView.findViewById(R.id.vcontent_header_img);

		presetButton = (Button) headerView.findViewById(R.id.vpreset);
		playButton = (Button) headerView.findViewById(R.id.vplay);

		songList = (PTRListView) rootView.findViewById(R.id.vlist);
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		emptyLabel = (TextView)this.rootView.findViewById(R.id.vlabelempty);

		songList.getRefreshableView().addHeaderView(headerView);
		titleView.setText(resources.getString(R.string.title_ttpod));

		adapter = new RankSongAdapter(getActivity());
		songList.setAdapter(adapter);

		adapter.setMoreListener(new PageLoadListener(this));
		adapter.setClickListener(new PlayIndexListener(this));
	}

	/**
	 * API to set the current channel ID
	 * 
	 * @param channelId
	 */
	public final void setChannelId(long channelId) {
		this.channelId = channelId;
	}

	@Override
	public final void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		presetButton.setOnClickListener(new ChannelSongsClickListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setTitle(String titleView) {
		this.title = titleView;
		// Keeps title non-null, as onCreate does for a missing bundle value.
		if (title == null) {
			title = "";
		}
	}

	@Override
	public final void applyTheme() {
		if (RuntimeConfig.hidePreset) {
			presetButton.setVisibility(View.GONE);
		} else {
			presetButton.setVisibility(View.VISIBLE);
		}

		emptyLabel.setTextColor(resources.getColor(R.color.white));
		this.rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loading = false;

		// Without an onCreate since the last fetching pass, the list is rebuilt from cachedSongs
		// and only the empty label is refreshed.
		if (!restoring) {
			if (cachedSongs != null) {
				adapter.setResults(cachedSongs);
				adapter.notifyDataSetChanged();
			}

			if (handler != null) {
				if (emptyLabel != null) {
					handler.post(new EmptyLabelUpdater(this));
				}
			}
		} else {
			setContentVisible(true);

			// Fetch the rank songs
			if (WAApplication.instance.getDeviceListener() != null && !loading) {
				// A fetch needs a device listener. loading stays set until SongListCallback or
				// NoMoreResultsTask clears it.
				loading = true;
				WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
				// Fetches unless lastPage equals loadedCount and is nonzero. Both 0 fetches, and
				// lastPage 3 with loadedCount 50 fetches, but 50 with 50 posts NoMoreResultsTask
				// instead.
				if (lastPage != loadedCount || lastPage == 0) {
					MusicApi.fetchRankSongs(channelId, loadListener);
				} else {
					if (handler != null) {
						WAApplication.instance.showMessageOnUi(getActivity(), false, null);
						handler.removeCallbacksAndMessages(null);
						handler.post(new NoMoreResultsTask(this));
					} else {
						loading = false;
						if (songList.isRefreshing()) {
							songList.onRefreshComplete();
						}
					}
				}
			}

			// Fetch the header image
			ImageSize imageSize = new ImageSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
			// The cover is requested on every fetching pass, with the global images drawable as
			// placeholder and error image, and reports to CoverLoadCallback.
			ImageRequestBuilder builder = ImageRequestBuilder.create(ImageLoader.defaultConfig).asBitmap().dontAnimate()
					.placeholder(Integer.valueOf(R.drawable.global_images))
					.error(Integer.valueOf(R.drawable.global_images)).diskCache(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
			ImageLoader.load(getContext(), imageUrl, builder, new CoverLoadCallback(this));

			// Update active GUI
			if (title != null) {
				titleView.setText(title.toUpperCase());
			}

			// Cleared so that a later onActivityCreated without a new onCreate reuses cachedSongs.
			restoring = false;
		}
	}

	/**
	 * True when any listed song matches the device's current track on title, album and artist
	 * together, stopping at the first match. False with no active device or an empty list.
	 */
	final boolean isCurrentListPlaying() {
		boolean rankContains = false;

		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			List<AlbumInfo> infoList = adapter.getResults();
			for (int i = 0; i < infoList.size(); i++) {
				AlbumInfo info = infoList.get(i);
				if (deviceStatus.currentTrack.title.equals(info.title)
						&& deviceStatus.currentTrack.album.equals(info.album)
						&& deviceStatus.currentTrack.artist.equals(info.artist)) {
					rankContains = true;
					break;
				}
			}
		}

		return rankContains;
	}

	/**
	 * Posts the device's status when this rank holds the current track, and otherwise STOPPED,
	 * which shows the pause drawable. With no active device and a non-empty list it returns before
	 * notifyDataSetChanged; an empty list skips the state update but is still redrawn.
	 */
	public final void refreshPlayState() {
		if (adapter != null) {
			List<AlbumInfo> songs = adapter.getResults();
			if (songs.size() > 0) {
				DeviceItem deviceItem = WAApplication.instance.activeDevice;
				if (deviceItem == null) {
					return;
				}

				PlayerStatus deviceStatus = deviceItem.playerStatus;
				if (isCurrentListPlaying()) {
					String playerStatus = deviceStatus.getPlayStatus();
					handler.post(new PlayStateUpdater(this, playerStatus));
				} else {
					handler.post(new PlayStateUpdater(this, "STOPPED"));
				}
			}

			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);

		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent) data;
			// Of menu events, only fragment-hide ones post a RefreshTask here.
			if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				if (handler != null) {
					handler.post(new RefreshTask(this));
				}
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Keeps the current results for the non-fetching branch of onActivityCreated.
		cachedSongs = adapter.getResults();
	}

	@Override
	public final void onStop() {
		super.onStop();
		cachedSongs = adapter.getResults();
	}

}
