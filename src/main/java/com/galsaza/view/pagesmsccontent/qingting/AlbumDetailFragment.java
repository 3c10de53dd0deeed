/*
 * Shows one Qingting album as a blurred banner header above a pull-to-load list of its programs,
 * with play/pause and preset buttons. A caller must pass the album through setAlbum before the
 * view is created, because initViews and onActivityCreated read its title, id and thumbnails.
 * onActivityCreated sets up the adapter, starts the banner load and asks for the first page. Pages
 * arrive through playAction, and RefreshListener asks for later ones through loadData, which the
 * loading flag lets run one at a time. Observer events and the posting helpers route UI work
 * through handler. When hidden is set, playback picks an alarm source instead of playing.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import config.RuntimeConfig;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.action.qingting.ProgramUrls;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlbumDetailFragment extends BaseFragment implements Observer {
	public View headerView = null;
	public TextView titleView = null;
	public Button backButton = null;
	public Button moreButton = null;
	public ImageView headerBgImage = null;
	public ImageView playButton = null;
	public ImageView presetButton = null;
	/**
	 * Built with the fragment, so its posts run on the looper of the thread that created the
	 * fragment; every posted runnable goes through it.
	 */
	Handler handler = new Handler();
	QingtingItem album = null;
	/**
	 * One-based page number handed to the programs request and to the URLs built for playback and
	 * presets.
	 */
	int pageIndex = 1;
	boolean loading = false;
	boolean hasMore = false;
	private final int PAGE_SIZE = 50;
	/**
	 * loadData treats equal non-zero firstCount and lastCount as the sign that no more results
	 * remain.
	 */
	int firstCount = 0;
	int lastCount = 0;
	private Resources resources = null;
	List<QingtingItem> items = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle savedInstanceState) {
		// The root view is kept across view recreation; a view can have only one parent, so it is
		// detached from its old container before being returned again.
		if (rootView == null) {
		    rootView = inflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail, null);
		} else {
		    if (rootView.getParent() != null) {
		        ((ViewGroup)rootView.getParent()).removeView(rootView);
		    }
		}
		initViews();
		bindListeners();
        // The preset button shows only when RuntimeConfig.isOffline is false and hidden is false.
        if(!RuntimeConfig.isOffline && !hidden)
            presetButton.setVisibility(View.VISIBLE);
        else
            presetButton.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.loading = false;
		// The list was made by initViews, which onCreateView calls before this method.
		PullableListView view = listView;
		SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
		String url = album.extras.get("small_thumb");
		adapter.setImageUrl(url);
		adapter.setQuery(album.title);
		adapter.setMoreListener(new PlayControlListener(this));
		adapter.setPositionListener(new PageChangeListener(this));
		view.setAdapter(adapter);
		int width = WAApplication.instance.screenWidth ;
		int height = (int) getResources().getDimension(R.dimen.ttpod_header_height);
		ImageSize imageSize = new ImageSize (width, height);
		// The banner is decoded to the full screen width and the header dimension, centre-cropped,
		// with global_banner shown while loading and on error.
		ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.defaultConfig)
		.asBitmap()
		.centerCrop()
		.placeholder(R.drawable.global_banner)
		.error(R.drawable.global_banner)
		.diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
		.override(imageSize)
		.build();
		ImageLoader.load(getContext(), album.extras.get("large_thumb"), builder, new BannerLoadCallback(this));
		// Asks for the page at pageIndex, which is 1 on a new fragment.
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void initViews() {
        resources = WAApplication.instance.getResources();
        this.titleView = (TextView) rootView.findViewById(R.id.vtitle);
        this.backButton = (Button) rootView.findViewById(R.id.vback);
        this.moreButton = (Button) rootView.findViewById(R.id.vmore);
        titleView.setText(album.title.toUpperCase());
        moreButton.setVisibility(View.VISIBLE);
        this.initPageView(rootView);
        // The header survives view recreation; it is added to the list only when newly inflated,
        // so it is never added twice.
        boolean newHeader = this.headerView == null;
        if (newHeader) {
            this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_favorite_head_layout, null);
        }
        // Header height is two fifths of the screen width, e.g. 1080 px wide gives 1080 * 2 / 5 =
        // 432 px.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
        this.headerView.setLayoutParams(params);
        this.headerBgImage = (ImageView) this.headerView.findViewById(R.id.vhead_favorite_bg);
        this.playButton = (ImageView) this.headerView.findViewById(R.id.vplay);
        this.presetButton = (ImageView) this.headerView.findViewById(R.id.vpreset);
        initListView(rootView);
        if (newHeader) {
            this.listView.addHeaderView(this.headerView);
        }
		if (rootView != null) {
			View emptyView = rootView.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				((TextView)emptyView).setText(R.string.my_music_no_songs_label);
			}
		}
	}

	@Override
	public void bindListeners() {
		moreButton.setOnClickListener(new OpenDetailClickListener(this));
		backButton.setOnClickListener(new BackButtonClickListener(this));
		playButton.setOnClickListener(new ToggleSourceClickListener(this));
		presetButton.setOnClickListener(new AdapterClickListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		// Both listeners go to the same setOnRefreshListener call, and RefreshListener is set
		// last.
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof MenuEvent) {
			MenuEvent m = (MenuEvent) data;
			if (m.getType() == EventType.TYPE_FRAGMENT_HIDE) {
			    // Posted rather than run here, so the refresh happens on the handler's thread
			    // whatever thread raised the event.
			    handler.post(new RefreshRunnable(this));
			}
		}
	}

	/** a page came in or failed: the next request may go out */
	void resetLoading() {
		this.loading = false;
	}

	void loadData() {
		// A second call while a page is still pending is dropped; resetLoading clears the flag
		// once that page comes in or fails.
		if (loading) return;
		this.loading = true;
		WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
		// The wait message gets a 15-second limit: HideLoadingRunnable runs then if the request
		// has not finished first.
		handler.postDelayed(new HideLoadingRunnable(this), 15000);
		setPullEnabled(false);
		if (firstCount == lastCount && firstCount != 0) {
		    if (handler == null) {
		        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
		        showNoMoreData();
		        return;
		    }

		    // Clears every pending post, including the 15-second timeout, before posting the
		    // no-more-results message.
		    handler.removeCallbacksAndMessages(null);
		    handler.post(new NoMoreResultsRunnable(this));
		} else {
		    AccessTokenManager.getInstance();
		    // The result comes back through playAction, built in the field initializer when the
		    // fragment is constructed, so it already exists here.
		    QingtingApi.loadChannelsPage(AccessTokenManager.loadToken().id, album.id, pageIndex, playAction);
		}
	}

	public void reloadItems() {
	    if (handler != null) {
	        handler.post(new PlayStatusRunnable(this));
	    }
	}

	/**
	 * Converts every loaded item into an AlbumInfo stamped with the album's cover and title, then
	 * either hands a queue to the alarm picker or starts playback at position.
	 */
	void playFromPosition(int position) {
	    SongSearchAdapter adapter = getListAdapter();
	    if (adapter == null) {
	        return;
	    }

	    // A missing or empty song list plays nothing.
	    int songSize = adapter.getSongs() == null ? 0 : adapter.getSongs().size();
	    if (songSize == 0) {
	        return;
	    }

	    List<AlbumInfo> songs = new ArrayList<>();
	    for (int i = 0; i < songSize; i++) {
	        QingtingItem qt = adapter.getSongs().get(i);
	        if (qt == null) {
	            continue;
	        }

	        qt.coverUrl = album.extras.get("large_thumb");
	        // The cast assumes every non-null item in the adapter is a QingtingAudio.
	        AlbumInfo info = QingtingAudio.toItem((QingtingAudio) qt);
	        info.album = album.title;
	        info.creator = album.title;
	        info.artist = album.title;
	        songs.add(info);
	    }

	    AccessTokenManager.getInstance();
	    // The source URL names the current pageIndex, so it points to the last page requested, not
	    // only to the first.
	    String url = ProgramUrls.buildProgramsUrl(AccessTokenManager.loadToken().id, album.id, pageIndex);
	    SourceItemBase model = new SourceItemBase();
	    model.name = album.title;
	    model.source = "Qingtingfm";
	    model.searchUrl = url;
	    model.radio = false;
	    model.srcParent = album.title;
	    model.picUrl = album.extras.get("large_thumb");
	    if( hidden )
	    {
	        // queue starts at the chosen track and wraps around to the ones before it
	        List<AlbumInfo> ll = null;
	        // With 5 songs and position 2 the queue is songs 2, 3, 4, 0, 1; a position past the
	        // end gives a null list and no title.
	        if( position>=songs.size()) ll = null;
	        else
	        {
	            ll = new ArrayList<AlbumInfo>();
	            ll.addAll(songs.subList(position, songs.size()));
	            ll.addAll(songs.subList(0, position));
	        }
	        BrowseResult browseResult = new BrowseResult(model, ll);
	        KeyValueItem item = new KeyValueItem("Qingtingfm", browseResult);
	        if (ll != null) item.setTitle(songs.get(position).title);
	        // In this mode the host activity is cast to AlarmMusicSelectActivity and finished
	        // after the choice is published.
	        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) getActivity();
	        PlayerNotifier.getInstance().alarmContextChanged(item);
	        activity.finish();
	    }
	    else
	    {
	        QueueUtils.playQueueFrom(model, songs, position);
	        FragmentActivity fa = getActivity();
	        // After playback starts, the bottom player panel opens only when the host is a
	        // MusicContentPagersActivity.
	        if (fa != null && fa instanceof MusicContentPagersActivity) {
	            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) fa, true);
	        }
	    }

	}

	void togglePlay() {
	    DeviceItem deviceItem = WAApplication.instance.activeDevice;
	    if (deviceItem == null) {
	        return;
	    }

	    PlayerStatus playStatus = deviceItem.playerStatus;
	    // Playing toggles only when the device's current track belongs to this album; otherwise
	    // the album starts from its first item.
	    if (isCurrentPlaying()) {
	        String state = playStatus.getPlayStatus();
	        // STOPPED and PAUSED_PLAYBACK send play and become PLAYING, PLAYING sends pause and
	        // becomes PAUSED_PLAYBACK, and any other state is passed on unchanged.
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
	        // The guessed state is written locally and to the button at once rather than waiting
	        // for the device to report it.
	        playStatus.updatePlayStatusFromDevice(state);
	        updatePlayButton(state);
	    } else {
	        playFromPosition(0);
	    }
	}

	/**
	 * Saves the whole album as a preset: every non-null loaded item, the programs URL for the
	 * current page, the large thumbnail and a tag built from the title.
	 */
	void presetAlbum() {
	    SongSearchAdapter adapter = getListAdapter();
	    if (adapter == null) {
	        return;
	    }

	    int songSize = adapter.getSongs() == null ? 0 : adapter.getSongs().size();
	    List<AlbumInfo> songs = new ArrayList<>();
	    for (int i = 0; i < songSize; i++) {
	        QingtingItem qt = adapter.getSongs().get(i);
	        if (qt != null) {
	            songs.add(QingtingAudio.toItem((QingtingAudio) qt));
	        }
	    }

	    ActivityContext preset = new ActivityContext();
	    AccessTokenManager.getInstance();
	    String url = ProgramUrls.buildProgramsUrl(AccessTokenManager.loadToken().id, album.id, pageIndex);
	    preset.activity = getActivity();
	    preset.view = rootView;
	    preset.lastTime = 0L;
	    preset.description = url;
	    preset.name = album.title;
	    preset.state = 0;
	    preset.flags = 0;
	    preset.tag = album.extras.get("large_thumb");
	    preset.songs = songs;
	    preset.extraA = album.title + "_#~qingting";
	    preset.extraB = "Qingtingfm";
	    preset.selected = false;
	    addPreset(preset);
	}

	boolean isCurrentPlaying() {
	    DeviceItem deviceItem = WAApplication.instance.activeDevice;
	    if (deviceItem == null) {
	        return false;
	    }

	    PlayerStatus playStatus = deviceItem.playerStatus;
	    SongSearchAdapter adapter = getListAdapter();
	    if (adapter == null) {
	        return false;
	    }

	    List<QingtingItem> songs = adapter.getSongs();
	    // With no active device, no adapter or an empty list the answer is false.
	    if (songs == null || songs.size() <= 0) {
	        return false;
	    }

	    int count = songs.size();
	    for (int index = 0; index < count; index++) {
	        QingtingItem info = songs.get(index);
	        // A match needs all three fields of the device's current track to equal one item:
	        // title to title, album to description and artist to brand.
	        if (playStatus.currentTrack.title.equals(info.title)
	                && playStatus.currentTrack.album.equals(info.description)
	                && playStatus.currentTrack.artist.equals(info.brand)) {
	            return true;
	        }
	    }
	    return false;
	}

	public void setAlbum(QingtingItem album2) {
	    album = album2;
	}

	/**
	 * Fills the adapter by posting to handler, so callers on other threads can pass results in.
	 */
	public void postItems(List<QingtingItem> songs) {
	    if (handler != null) {
	        handler.post(new AdapterRefreshRunnable(this, songs));
	    }
	}

	public SongSearchAdapter getListAdapter() {
	    if (listView == null) {
	        return null;
	    } else if (listView.getAdapter() instanceof HeaderViewListAdapter) {
	        return (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
	    } else {
	        return (SongSearchAdapter) listView.getAdapter();
	    }
	}

	@Override
	public void updateHeaderVisibility() {
	    // Uses the same rule as onCreateView, so the preset button stays in step after a mode
	    // change.
	    if (!RuntimeConfig.isOffline && !hidden) {
	        presetButton.setVisibility(View.VISIBLE);
	    } else {
	        presetButton.setVisibility(View.GONE);
	    }
	}

	void updatePlayButton(String newState) {
		// The button changes only when hidden is false; STOPPED and PAUSED_PLAYBACK both show the
		// pause drawable and PLAYING the play drawable.
		if (!hidden) {
			if (newState.equals("STOPPED"))
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			else if (newState.equals("PLAYING"))
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
			else if (newState.equals("PAUSED_PLAYBACK"))
				playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

	public static void onHeaderAction() {}

	/**
	 * Built during construction with this fragment as owner, so the callback can reach the adapter
	 * and loading state.
	 */
	PagedListener playAction = new ChannelLoadCallback(this);
}
