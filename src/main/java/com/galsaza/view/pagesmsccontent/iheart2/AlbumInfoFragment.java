/*
 * Shows the tracks of one Qingting album in a pull-to-refresh list, below a header with a blurred
 * cover, a play toggle and a preset button, and starts device playback from them. onCreateView
 * inflates or reuses the root view, then runs initViews and bindListeners. onActivityCreated
 * installs a SongSearchAdapter, loads the cover and calls requestPage. requestPage asks
 * QingtingApi for one page through LoadResultCallback; results reach the adapter via
 * LoadResultRunnable and AdapterUpdateRunnable posted on handler. Playback goes through loadPage,
 * which converts items to AlbumInfo and passes them to QueueUtils.playQueueFrom. setAlbum must be
 * called before the view is created, with a ChannelItem, because initViews and onActivityCreated
 * read and cast album unchecked.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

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

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.SongSearchAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qingting.BaseFragment;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlbumInfoFragment extends BaseFragment implements Observer {
	public View headerView = null;
	public TextView titleView = null;
	public Button backButton = null;
	public Button moreButton = null;
	public ImageView headerBgView = null;
	public ImageView playButtonView = null;
	public ImageView presetView = null;
	public Handler handler = new Handler();
	/**
	 * The album being shown. It is cast to ChannelItem in many places, so any other MediaItemBase
	 * subtype throws ClassCastException.
	 */
	MediaItemBase album = null;
	/**
	 * The item to play once the next page arrives. itemSelected stays true until
	 * LoadResultRunnable has handled it, which happens once per setPendingItem.
	 */
	QingtingItem pendingItem = null;
	boolean itemSelected = false;
	/**
	 * The 1-based page number sent to QingtingApi. PullRefreshListener raises it only while
	 * hasMore is true.
	 */
	int page = 1;
	/**
	 * Makes requestPage ignore calls while a request is out. LoadResultCallback and
	 * NoMoreResultsRunnable clear it.
	 */
	boolean loading = false;
	boolean hasMore = false;
	private final int pageSize = 50;
	/**
	 * total is the count reported with the latest page, and loadedCount is the sum of all page
	 * sizes received. When they are equal and nonzero, for example 120 after pages of 50, 50 and
	 * 20, requestPage stops asking.
	 */
	int total = 0;
	int loadedCount = 0;
	private Resources resources = null;
	/**
	 * All items from every page, in order. It stays null until the first non-empty page arrives,
	 * and the first page's list object becomes this store.
	 */
	List<QingtingItem> items = null;
	/**
	 * A single callback serves every page request, so each result updates this fragment's paging
	 * fields.
	 */
	PagedListener loadCallback = new LoadResultCallback(this);

	public AlbumInfoFragment() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup view,
			Bundle savedInstanceState) {
		// The root view is kept across view recreations. It must be removed from its old parent
		// before it is returned, or Android rejects adding a view that already has a parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail,
					null);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		initViews();
		bindListeners();
		if (AppConfig.presetDisabled) {
			presetView.setVisibility(View.GONE);
		} else {
			presetView.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Cleared first, so that the requestPage at the end is not skipped when an earlier load
		// never reported back.
		loading = false;
		PullableListView view = listView;
		SongSearchAdapter adapter = new SongSearchAdapter(getActivity());
		adapter.setImageUrl(album.coverUrl);
		adapter.setQuery(album.title);
		adapter.setMoreListener(new ListEventListener(this));
		adapter.setPositionListener(new PlayPositionListener(this));
		view.setAdapter(adapter);
		int screenWidth = WAApplication.instance.screenWidth;
		// The banner request is as wide as the screen and as tall as the header dimension. It is
		// center-cropped, with the global banner as placeholder and error image.
		int screenHeight = (int) getResources().getDimension(
				R.dimen.ttpod_header_height);
		ImageSize size = new ImageSize(screenWidth, screenHeight);
		ImageRequest request = ImageRequest.builder(ImageLoader.instance)
				.centerCrop().crossFade().placeholder(R.drawable.global_banner)
				.error(R.drawable.global_banner).diskCachePolicy(ImageDiskCachePolicy.SOURCE)
				.size(size).build();
		ImageLoader.loadImage(getContext(), album.coverUrl, request,
				new AlbumBannerCallback(this));
		requestPage();
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		initPageView(rootView);
		LayoutInflater infla = LayoutInflater.from(getActivity());
		// The header is inflated and added to the list only the first time. On reuse the same view
		// is kept, so the list never gets a second header.
		boolean newHeader = headerView == null;
		if (newHeader) {
			headerView = infla.inflate(R.layout.item_favorite_head_layout, null);
		}
		// The header height is two fifths of the screen width, computed in integers: 1080 px wide
		// gives 432 px.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 2 / 5);
		headerView.setLayoutParams(lp);
		headerBgView = (ImageView) headerView.findViewById(R.id.vhead_favorite_bg);
		playButtonView = (ImageView)headerView.findViewById(R.id.vplay);
		presetView = (ImageView)headerView.findViewById(R.id.vpreset);
		initListView(rootView);
		if (newHeader) {
			listView.addHeaderView(headerView);
		}
		
		// The title is the album's logoUrl value in upper case. It throws if album is null or not
		// a ChannelItem.
		titleView.setText(((ChannelItem) album).logoUrl.toUpperCase());
		
		View view = rootView;
		if (view != null) {
			View emptyView = view.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				((TextView) emptyView).setText(R.string.my_music_no_songs_label);
			}
		}
	}

	/**
	 * Queues every loaded item for playback, starting at newPosition, and does nothing without an
	 * adapter or items. Each item takes the album cover, and its album, creator and artist are set
	 * to the album's logoUrl value. Null items are dropped, so a position after a null points one
	 * entry later in the queue.
	 */
	private void loadPage(int newPosition) {
		if (getListAdapter() != null) {			
			int loadCount = items == null ? 0 : items.size();
			if (loadCount != 0) {
				List<AlbumInfo> itemInfos = new ArrayList<AlbumInfo>();
				for (int position = 0; position < loadCount; position++) {
					QingtingItem item = items.get(position);
					if (item != null) {
						item.coverUrl = album.coverUrl;
						AlbumInfo ita = QingtingAudio.toItem((QingtingAudio) item);
						ita.album = ((ChannelItem) album).logoUrl;
						ita.creator = ((ChannelItem) album).logoUrl;
						ita.artist = ((ChannelItem) album).logoUrl;
						itemInfos.add(ita);
					}
				}
				// The queue source carries the album title and the Qingtingfm tag, is marked as
				// not radio, and has an empty search URL.
				org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				sourceItem.name = album.title;
				sourceItem.source = "Qingtingfm";
				sourceItem.searchUrl = "";
				sourceItem.radio = false;
				QueueUtils.playQueueFrom(sourceItem, itemInfos, newPosition);

				FragmentActivity activity = getActivity();
				// The bottom play panel is expanded only when the host is
				// MusicContentPagersActivity.
				if (activity != null && activity instanceof MusicContentPagersActivity) {
					MusicContentPagersActivity Mca = (MusicContentPagersActivity) activity;
					BottomPlayFragment.setPanelExpanded(Mca, true);
				}
			}
		}
	}

	// True when none of the given items matches the pending item.
	static boolean isMissingPendingItem(AlbumInfoFragment fragment, List list) {
		// Matches on title, description and brand, and needs pendingItem to be non-null.
		// setPendingItem and LoadResultRunnable give both sides the same logoUrl value for
		// description and brand, so in practice the title decides the match.
		boolean missing = true;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			QingtingItem item = (QingtingItem) list.get(i);
			if (item != null && item.title.equals(fragment.pendingItem.title)
					&& item.description.equals(fragment.pendingItem.description)
					&& item.brand.equals(fragment.pendingItem.brand)) {
				missing = false;
			}
		}
		return missing;
	}

	// The position of the first item that matches the pending item, 0 when none does.
	static int indexOfPendingItem(AlbumInfoFragment fragment, List list) {
		// Returning 0 for no match agrees with LoadResultRunnable, which puts a missing pending
		// item at index 0 before asking for its index.
		for (int i = 0; i < list.size(); i++) {
			QingtingItem item = (QingtingItem) list.get(i);
			if (item != null && item.title.equals(fragment.pendingItem.title)
					&& item.description.equals(fragment.pendingItem.description)
					&& item.brand.equals(fragment.pendingItem.brand)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Nothing happens without an active device. If a listed song is the device's current track,
	 * STOPPED or PAUSED_PLAYBACK becomes PLAYING and PLAYING becomes PAUSED_PLAYBACK, and the new
	 * status is written at once to the player status and the icon; other statuses change nothing.
	 * If no listed song is playing, the album is queued from index 0.
	 */
	static void togglePlayback(AlbumInfoFragment fragment) {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			if (fragment.isCurrentPlaying()) {
				String playStatus = deviceStatus.getPlayStatus();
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
				deviceStatus.updatePlayStatusFromDevice(playStatus);
				fragment.updatePlayIcon(playStatus);
			} else {
				fragment.loadPage(0);
			}
		}
	}

	/**
	 * Collects the adapter's songs as AlbumInfo together with the album title and cover into an
	 * ActivityContext for showPresetDialog. extraA appends the qingting marker to the title, so
	 * "Jazz" becomes "Jazz_#~qingting".
	 */
	static void showPresetMenu(AlbumInfoFragment fragment) {
		SongSearchAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			int count = adapter.getSongs() == null ? 0 : adapter.getSongs().size();
			List<AlbumInfo> itemInfos = new ArrayList<AlbumInfo>();
			for (int position = 0; position < count; position++) {
				QingtingItem item = adapter.getSongs().get(position);
				if (item != null) {
					itemInfos.add(QingtingAudio.toItem((QingtingAudio) item));
				}
			}
			ActivityContext preset = new ActivityContext();
			preset.activity = fragment.getActivity();
			preset.view = fragment.rootView;
			preset.lastTime = 0L;
			preset.description = "";
			preset.name = fragment.album.title;
			preset.state = 0;
			preset.flags = 0;
			preset.tag = fragment.album.coverUrl;
			preset.songs = itemInfos;
			preset.extraA = fragment.album.title + "_#~qingting";
			preset.extraB = "Qingtingfm";
			preset.selected = false;
			fragment.showPresetDialog(preset);
		}
	}

	static void playFrom(AlbumInfoFragment fragment, int position) {
		fragment.loadPage(position);
	}

	static void showEmpty(AlbumInfoFragment fragment) {
		fragment.showEmptyView(true);
	}

	@Override
	public final void bindListeners() {
		// The more button opens a search page, back uses BackClickListener, and the play icon runs
		// togglePlayback.
		moreButton.setOnClickListener(new OpenSubPageClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		playButtonView.setOnClickListener(new PlayToggleClickListener(this));
		presetView.setOnClickListener(new SearchPanelClickListener(this));
		refreshLayout.setOnRefreshListener(new SearchPanelRefreshListener(this));
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
	}

	@Override
	public final void updateViews() {
		// Applies the same preset visibility rule as onCreateView again.
		if (AppConfig.presetDisabled) {
			presetView.setVisibility(View.GONE);
		} else {
			presetView.setVisibility(View.VISIBLE);
		}
	}

	public final SongSearchAdapter getListAdapter() {
		if (listView == null) {
			return null;
		}
		// addHeaderView makes ListView wrap its adapter in a HeaderViewListAdapter, so the
		// SongSearchAdapter has to be unwrapped first.
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			return (SongSearchAdapter) ((HeaderViewListAdapter) listView.getAdapter())
					.getWrappedAdapter();
		} else {
			return (SongSearchAdapter) listView.getAdapter();
		}
	}

	/**
	 * STOPPED and PAUSED_PLAYBACK both show the pause drawable and PLAYING shows the play
	 * drawable. Any other status leaves the icon as it is.
	 */
	private void updatePlayIcon(String playStatus) {
		if (playStatus.equals("STOPPED")) {
			playButtonView.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (playStatus.equals("PLAYING")) {
			playButtonView.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (playStatus.equals("PAUSED_PLAYBACK")) {
			playButtonView.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

	/**
	 * True when the device's current track matches a listed song: title to title, album to
	 * description and artist to brand. Loaded songs carry the album's logoUrl value in description
	 * and brand, so the track's album and artist must equal that value too. It is false when there
	 * is no device, adapter or songs.
	 */
	final boolean isCurrentPlaying() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		boolean isPlaying = false;
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			SongSearchAdapter adapter = getListAdapter();
			if (adapter != null) {
				List<QingtingItem> results = adapter.getSongs();
				if (results != null && results.size() > 0) {
					int i = 0;
					while (i < results.size()) {
						QingtingItem item = results.get(i);
						if (deviceStatus.currentTrack.title.equals(item.title)
								&& deviceStatus.currentTrack.album.equals(item.description)
								&& deviceStatus.currentTrack.artist.equals(item.brand)) {
							isPlaying = true;
							return isPlaying;
						}
						i++;
					}
				}
			}
		}
		return isPlaying;
	}

	/**
	 * Shows the device's real status only while it plays one of these songs, and the stopped icon
	 * otherwise. With songs listed but no active device, it returns before the adapter is
	 * notified.
	 */
	public final void refreshPlayState() {
		SongSearchAdapter adapter = getListAdapter();
		if (adapter != null) {
			List<QingtingItem> results = adapter.getSongs();
			if (results != null && results.size() > 0) {
				DeviceItem deviceInfo = WAApplication.instance.activeDevice;
				if (deviceInfo == null) {					
					return;
				}
				PlayerStatus deviceStatus = deviceInfo.playerStatus;
				if (isCurrentPlaying()) {
					updatePlayIcon(deviceStatus.getPlayStatus());
				} else {
					updatePlayIcon("STOPPED");
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	final void requestPage() {
		if (!loading) {
			loading = true;
			WAApplication.instance.showMessageOnUi(getActivity(), true,
					WAApplication.instance.getResources().getString(R.string.pleasewait));
			// A 15000 ms timeout hides the wait message even if no answer arrives.
			handler.postDelayed(new HideLoadingRunnable(this), 15000L);
			showEmptyView(false);
			// Everything is already loaded, for example total 120 and loadedCount 120. All pending
			// handler posts are removed, including the timeout just posted, and
			// NoMoreResultsRunnable finishes the load. A total of 0 means nothing has loaded yet,
			// so a request is sent.
			if (total == loadedCount && total != 0) {
				if (handler == null) {
					WAApplication.instance.showMessageOnUi(getActivity(), false, null);
				} else {
					handler.removeCallbacksAndMessages(null);
					handler.post(new NoMoreResultsRunnable(this));
				}
			} else {
				// Sends the stored token's id, the album's listenerCount value and the current
				// page. The answer comes back on loadCallback.
				AccessTokenManager.getInstance();
				String token = AccessTokenManager.loadToken().id;
				QingtingApi.loadChannelsPage(token, ((ChannelItem) album).listenerCount, page, loadCallback);
			}
		}
	}

	public final void setAlbum(MediaItemBase album) {
		this.album = album;
	}

	public final void setPendingItem(QingtingItem item) {
		// Marks the item to be played when the next page arrives. It gets the album's logoUrl
		// value as provider, description and brand, the same values LoadResultRunnable gives
		// loaded items, so the matching helpers can find it. If album is still null, these fields
		// keep their old values.
		itemSelected = true;
		pendingItem = item;
		if (album != null) {
			pendingItem.provider = ((ChannelItem) album).logoUrl;
			pendingItem.description = ((ChannelItem) album).logoUrl;
			pendingItem.brand = ((ChannelItem) album).logoUrl;
		}
	}

	public static void noop() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void update(Observable observable, Object data) {
		// On a fragment-hide menu event the play-state refresh is posted, so it runs on the thread
		// that owns handler rather than the notifying one.
		if (data instanceof MenuEvent) {
			if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
				handler.post(new UpdatePlayStateRunnable(this));
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}
}
