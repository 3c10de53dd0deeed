/*
 * Shows one radio station's detail page: header images, info lines, three station lists, a track
 * list and an album grid, with play, preset, favorite and navigation buttons. The station and
 * sourceType must be assigned before the view is built, because setupViews and onActivityCreated
 * read station fields directly. The lifecycle order is as follows. onCreate registers the fragment
 * with PlayerNotifier and makes a ContentLoader. onCreateView inflates or reuses the view, then
 * wires views and listeners. onActivityCreated starts the image loads and the TidalApi and
 * ContentLoader requests. onResume reloads station info and related lists. The helper callbacks
 * and runnables are each built with this fragment and work through its package-private fields.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.CategoryTypes;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class StationDetailFragment extends BaseContentFragment 
  implements Observer
{
	private TextView infoTextView1;
	
	private TextView infoTextView2;
	
	private LinearLayout tabHostLayout;
	
	private TextView infoTextView3;
	
	private TextView stationContentView;
	
	private TextView stationTitleView;
	
	/**
	 * Link that opens the second editors' picks page (stationsListE).
	 */
	TextView seeAllSecondView;
	
	TextView emptyView1;
	TextView emptyView2;
	TextView emptyView3;
	private ExpendListView stationListView1;
	private ExpendListView stationListView2;
	private ExpendListView stationListView3;
	
	/**
	 * Host activity captured in onCreate; used for adapters, loaders, image display and
	 * runOnUiThread in update.
	 */
	Activity activity;
	TidalAlbumAdapter albumsAdapter;
	LinearLayout albumsContentLayout;
	private TextView albumsGroupTitleView;
	List<TidalMediaItem> albums;
	TextView albumsMoreView;
	ListCallback albumInfoCallback;
	Button backButton;
	/**
	 * Receives the result of removing a favorite.
	 */
	com.galsaza.action.tidal.FavoriteCallback  playbackCallbackB;
	
	/**
	 * Receives the result of adding a favorite.
	 */
	com.galsaza.action.tidal.FavoriteCallback  playbackCallbackA;
	Handler handler;
	Button heartButton;
	private View headerView;
	
	ImageView headerImageView;
	
	private ImageView littleHeaderImageView;
	/**
	 * Decides whether the heart button removes or adds the favorite.
	 */
	boolean isFavorite;
	
	RadioStationListCallback favoriteCallback;
	List<RadioStation> currentStations;
	/**
	 * Must be non-null before onCreateView and onActivityCreated run, since both dereference it
	 * without a check.
	 */
	RadioStation station;
	RadioListAdapter stationAdapter1;
	TextView seeAllStationsView;
	ItemClickCallback stationAdapterListener;
	
	RadioListAdapter stationAdapter2;
	
	TextView seeAllThirdView;
	RadioListAdapter stationAdapter3;
	RadioStationListCallback stationInfoCallback;
	ContentLoader stationLoader;
	/**
	 * stationsListD, E and F are handed to the see-all pages; all six lists start as null.
	 */
	List<RadioStation> stationsListA, stationsListB,stationsListC;
	List<RadioStation> stationsListD,stationsListE, stationsListF;
	Button playButton;
	RadioStationListCallback presetCallback;
	Button moreButton;
	/**
	 * Compared against "albums" and other source names; defaults to "" so the equals calls never
	 * see null.
	 */
	String sourceType;
	ListCallback playInfoCallback;
	Button presetButton;
	View.OnClickListener buttonClickListener;
	/**
	 * Always 0 here; passed to TidalApi.getSearchPage and TidalUrlBuilder as the play type.
	 */
	private static int playType = 0;
	Resources resources;
	/**
	 * pageMode and pageSubMode are static, so the values set by setStation or openPlaylistStation
	 * are shared by every instance.
	 */
	static int pageMode = 0;
	static int pageSubMode = 0;
	private TextView titleView;
	/**
	 * Starts empty; the album grid click reads it by position and the albums link passes it on.
	 */
	List<TidalMediaItem> tracks;
	private ExpendGridView albumsGridView;
	TracksDetailAdapter trackAdapter;
	ExpendListView trackListView;
	
	/**
	 * The Handler binds to the Looper of the thread that constructs the fragment, and all
	 * runnables below are posted through it. Every listener and callback is created once here and
	 * reused across view recreation.
	 */
	public StationDetailFragment() 
	{
		super();
		backButton = null;
		moreButton = null;
		titleView = null;
		tabHostLayout = null;
		
		handler = new Handler();
		albumsAdapter = null;
		albumsContentLayout = null;
		albumsGroupTitleView = null;
		albumsMoreView = null;
		albumsGridView = null;
		trackAdapter = null;
		tracks = new ArrayList<TidalMediaItem>();
		albums = new ArrayList<TidalMediaItem>();
		stationListView1 = null;
		stationAdapter1 = null;
		stationsListA = null;
		stationsListB = null;
		stationsListC = null;
		stationsListD = null;
		stationsListE = null;
		stationsListF = null;
		stationAdapterListener = new ListQueryCallback(this);
		stationInfoCallback = new FirstListCallback(this);
		favoriteCallback = new SecondListCallback(this);
		presetCallback = new ThirdListCallback(this);
		buttonClickListener = new StationButtonClickListener(this);
		playbackCallbackA = new HeartToggleCallback(this);
		playbackCallbackB = new FavoriteRequestCallback(this);
		playInfoCallback = new SearchPageCallback(this);
		albumInfoCallback = new StationAlbumsCallback(this);
		station = null;
		sourceType = "";
		resources = null;
		isFavorite = false;
		currentStations = new ArrayList<RadioStation>();
		headerView = null;
		headerImageView = null;
		littleHeaderImageView = null;
		heartButton = null;
		presetButton = null;
		playButton = null;
		trackListView = null;
	}
	

	final void updateEmptyState()
	{
		// tracksEmpty and albumsEmpty each treat null and size 0 alike. For example, three tracks
		// and no albums post the runnable with (false, true).
		boolean tracksEmpty = (this.tracks == null) || (this.tracks.size() == 0);
		boolean albumsEmpty;
		if ((this.albums != null) && (this.albums.size() != 0))
		  albumsEmpty = false;
		else
		  albumsEmpty = true;
		// Only when both are empty is showMessageOnUi called with false and null; otherwise the
		// visibility runnable gets both flags.
		if ((tracksEmpty) && (albumsEmpty))
		  WAApplication.instance.showMessageOnUi(getActivity(), false, null);
		else if (this.handler != null)
			handler.post(new StationListVisibilityRunnable(this, tracksEmpty, albumsEmpty));
	}

	@Override
	public final void applyTheme() {

	}

	@Override
	public final void setupViews() {
		// Needs contentView inflated and station set. The header height is screenWidth * 5 / 7 in
		// integer math, so a 1080-pixel width gives 771.
		resources = WAApplication.instance.getResources();
		headerView = contentView.findViewById(R.id.content_header);
		headerView.setLayoutParams(new LinearLayout.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 5 / 7));
		headerImageView = (ImageView) contentView.findViewById(R.id.vcontent_header_img);
		littleHeaderImageView = ((ImageView) contentView.findViewById(R.id.little_header_img));
		stationTitleView = (TextView) contentView.findViewById(R.id.station_title);
		stationContentView = (TextView) contentView.findViewById(R.id.station_content);
		seeAllStationsView = (TextView) contentView.findViewById(R.id.see_all_1);
		seeAllSecondView = (TextView) contentView.findViewById(R.id.seeall2);
		seeAllThirdView = (TextView) contentView.findViewById(R.id.seeall3);
		infoTextView1 = (TextView) contentView.findViewById(R.id.text1);
		infoTextView2 = (TextView) contentView.findViewById(R.id.text2);
		infoTextView3 = (TextView) contentView.findViewById(R.id.text3);
		emptyView1 = (TextView) contentView.findViewById(R.id.empty_1);
		emptyView2 = (TextView) contentView.findViewById(R.id.empty_2);
		emptyView3 = (TextView) contentView.findViewById(R.id.empty_3);
		stationTitleView.setText(station.title);
		stationContentView.setText(station.description);
		// The first info line reads sectionTitle, a comma and sectionId; the third line appends "
		// kbps" to sourceName. Empty source values leave a line blank.
		if (TextUtils.isEmpty(station.sectionTitle))
		  infoTextView1.setText("");
		else
		  infoTextView1.setText(station.sectionTitle + ", " + station.sectionId);
		infoTextView2.setText(station.joinGenres());
		if (TextUtils.isEmpty(station.sourceName))
		  infoTextView3.setText("");
		else
		  infoTextView3.setText(station.sourceName + " kbps");

		stationListView1 = (ExpendListView) contentView.findViewById(R.id.listview_station1);
		stationListView2 = (ExpendListView) contentView.findViewById(R.id.listview_station2);
		stationListView3 = (ExpendListView) contentView.findViewById(R.id.listview_station3);
		// The activity field is set in onCreate, which runs before onCreateView, so the adapters
		// get a non-null host. All three adapters share stationAdapterListener.
		this.stationAdapter1 = new RadioListAdapter(activity);
		this.stationListView1.setAdapter(stationAdapter1);
		this.stationAdapter2 = new RadioListAdapter(activity);
		this.stationListView2.setAdapter(stationAdapter2);
		this.stationAdapter3 = new RadioListAdapter(activity);
		this.stationListView3.setAdapter(stationAdapter3);
		this.stationAdapter1.setListener(stationAdapterListener);
		this.stationAdapter2.setListener(stationAdapterListener);
		this.stationAdapter3.setListener(stationAdapterListener);
		
		heartButton = (Button) contentView.findViewById(R.id.vheart);
		presetButton = (Button) contentView.findViewById(R.id.vpreset);
		playButton = (Button) contentView.findViewById(R.id.vplay);
		heartButton.setVisibility(View.VISIBLE);
		headerImageView.setImageResource(R.drawable.sourcemanage_tidalhome_017);
		presetButton.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the preset button's layout space while hiding it.
		if (RuntimeConfig.hidePreset) {
			presetButton.setVisibility(View.INVISIBLE);
		}
		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);
		tabHostLayout = (LinearLayout) contentView.findViewById(R.id.tabhost_layout);
		tabHostLayout.setVisibility(View.GONE);
		trackListView = (ExpendListView) contentView.findViewById(R.id.vtracks);
		albumsContentLayout = (LinearLayout) contentView.findViewById(R.id.content_albums);
		albumsGroupTitleView = (TextView) contentView.findViewById(R.id.grounp_albums);
		albumsMoreView = (TextView) contentView.findViewById(R.id.vmore_albums);
		albumsGridView = (ExpendGridView) contentView.findViewById(R.id.vgrid_albums);
		albumsAdapter = new TidalAlbumAdapter(getActivity(), "ALBUMS", 4);
		this.albumsGridView.setAdapter(albumsAdapter);
		albumsGroupTitleView.setText(resources.getString(R.string.other_albums).toUpperCase());
		albumsContentLayout.setVisibility(View.GONE);
		titleView.setText(station.title.toUpperCase());
		showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);
		
		trackAdapter = new TracksDetailAdapter(getActivity());
		// Both sides are upper-cased, so "Albums" or "ALBUMS" also hide the track icons.
		if (this.sourceType.toUpperCase().equals("albums".toUpperCase())) {
			trackAdapter.setShowIcon(false);
		} else {
			trackAdapter.setShowIcon(true);
		}
		this.trackListView.setAdapter(trackAdapter);
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// The small header shows the station image as-is. The large header loads the same URL
		// centre-cropped with rounded corners and receives it through HeaderImageCallback.
		ImageRequestBuilder builder = ImageRequestBuilder.create(ImageLoader.instance).diskCachePolicy(ImageDiskCachePolicy.SOURCE).placeholder(Integer.valueOf(R.drawable.global_images))
				.error(Integer.valueOf(R.drawable.global_images)).build();
		ImageLoader.display(activity, littleHeaderImageView, this.station.imageUrl, builder);
		headerImageView.setImageResource(R.drawable.global_images);
		ImageRequestBuilder builder2 = ImageRequestBuilder.create(ImageLoader.instance).diskCachePolicy(ImageDiskCachePolicy.SOURCE).placeholder(Integer.valueOf(R.drawable.global_images))
				.error(Integer.valueOf(R.drawable.global_images)).centerCrop().roundCorners(4).build();
		ImageLoader.display(activity, station.imageUrl, builder2, new HeaderImageCallback(this));
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
		// DismissDetailsWaitRunnable runs 20 s later whether or not the requests below have answered.
		handler.postDelayed(new DismissDetailsWaitRunnable(this), 20000L);
		setEmptyState(false);
		String stationKey = "";
		// station is declared RadioStation, so this test is true whenever station is non-null and
		// the key comes from getKey.
		if ((station instanceof RadioStation))
			stationKey = station.getKey();
		else
			stationKey = station.stationId + "";
		// Three requests start at once: the search page at 320x320, the artist's albums by
		// singerId at 160x160 from offset 0, and the station content load with
		// ResultAssignCallback.
		TidalApi.getSearchPage(sourceType, "320x320", stationKey, playType, station.query, playInfoCallback);
		TidalApi.getArtistAlbums("artists", "" + station.singerId, "160x160", "ALBUMS", 0, albumInfoCallback);
		ContentLoader.loadContent(activity, ContentTypes.STATION, new ResultAssignCallback(this));
	}

	final void playStation(int position) {
		// position indexes this one-element list, which holds only the fragment's station.
		ArrayList<RadioStation> stationList = new ArrayList<RadioStation>();
		stationList.add(station);
		if (stationList.size() > 0) {
			ContentLoader tempLoader = new ContentLoader(activity);
			// A fresh ContentLoader prepares the station each time, separate from stationLoader.
			tempLoader.prepareStation(activity, station, null);
			// If the device already plays this station, nothing is queued; showLoading(false) only
			// expands the bottom panel.
			if (isCurrentStation(stationList.get(position))) {
				showLoading(false);
			} else {
				int size = stationList.size();
				ArrayList<AlbumInfo> mylist = new ArrayList<AlbumInfo>();

				for (int i = 0; i < size; i++) {
					mylist.add(RadioStation.toBaseEntry(stationList.get(i)));
				}
				String stationKey = "";
				if ((station instanceof RadioStation))
					stationKey = this.station.getKey();
				else
					stationKey = this.station.stationId + "";
				String playUrl = TidalUrlBuilder.getTracksPageUrl(this.sourceType, stationKey, playType, this.station.query);
				// The queue source is labelled RadioNet, uses the station's playUri as searchUrl
				// and is flagged as radio, so the player treats the one-entry list as a radio
				// queue.
				org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
				sourceItem.name = station.title;
				sourceItem.source = "RadioNet";
				sourceItem.searchUrl = station.playUri;
				sourceItem.radio = true;
				QueueUtils.playQueueFrom(sourceItem, mylist, position, new RefreshOnDataCallback(this));
				// The loading message appears after the queue request is sent and is dismissed by
				// a runnable 3 seconds later.
				showLoading(true);
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// This registration is paired with deleteObserver in onDestroy; without that, the notifier
		// would keep the fragment reachable.
		PlayerNotifier.getInstance().addObserver(this);
		activity = this.getActivity();
		stationLoader = new ContentLoader(activity);
	}

	@Override
	public final View onCreateView(LayoutInflater reInflater, ViewGroup reGroup, Bundle reBundle) {
		// contentView survives view recreation. A reused view is first detached from its old
		// parent, because Android lets a view have only one parent.
		if (contentView == null) {
			contentView = reInflater.inflate(R.layout.frag_radiode_station_detail, null);
		} else if (contentView.getParent() != null) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
		// setupViews must run before setupListeners, since the latter uses the views and adapters
		// it creates.
		setupViews();
		setupListeners();
		return contentView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		PlayerNotifier.getInstance().deleteObserver(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// This runs on every resume, so station info and lists reload each time the page comes
		// back.
		ContentLoader.queryContent(ContentTypes.STATION, station.stationId, stationInfoCallback);
		// With no relatedKey, station details are loaded into the songs. Otherwise the related
		// radio stations go to favoriteCallback and the podcasts go to presetCallback.
		if (TextUtils.isEmpty(station.relatedKey)) {
			stationLoader.loadStationDetails(null, station, station.stationId, new SongsBindCallback(this));
		} else {
			stationLoader.loadPrimaryList(station.relatedKey, CategoryTypes.RADIO_STATION, favoriteCallback);
			stationLoader.loadSecondaryList(station.relatedKey, CategoryTypes.PODCAST, presetCallback);
		}
	}

	@Override
	public final void setupListeners() {
		// All nine clickable views share one listener, which tells them apart by identity.
		moreButton.setOnClickListener(buttonClickListener);
		backButton.setOnClickListener(buttonClickListener);
		playButton.setOnClickListener(buttonClickListener);
		presetButton.setOnClickListener(buttonClickListener);
		heartButton.setOnClickListener(buttonClickListener);
		albumsMoreView.setOnClickListener(buttonClickListener);
		seeAllStationsView.setOnClickListener(buttonClickListener);
		seeAllSecondView.setOnClickListener(buttonClickListener);
		seeAllThirdView.setOnClickListener(buttonClickListener);
		// Sets the initial play icon from the device state as soon as the views exist.
		refreshPlayState();
		stationListView1.setOnItemClickListener(new FirstItemClickListener(this));
		stationListView2.setOnItemClickListener(new SecondItemClickListener(this));
		stationListView3.setOnItemClickListener(new ThirdItemClickListener(this));
		this.albumsGridView.setOnItemClickListener(new StationItemClickListener(this));
		this.trackListView.setOnItemClickListener(new TrackItemClickListener(this));
		this.trackAdapter.setMoreListener(new TrackListCallback(this));
	}

	public final void refreshPlayState() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		// With no active device, no icon update is posted at all.
		if (deviceItem != null) {
			PlayerStatus status = deviceItem.playerStatus;
			if (isCurrentStation(this.station)) {
				String playStatus = status.getPlayStatus();
				// The device's own status is shown only when it is playing this station; otherwise
				// the icon shows STOPPED.
				handler.post(new StationPlayIconRunnable(this, playStatus));
			} else {
				handler.post(new StationPlayIconRunnable(this, "STOPPED"));
			}
		}

	}

	/**
	 * Call before the fragment is added; the static page modes are reset to 2 and 0 at the same
	 * time.
	 */
	public final void setStation(RadioStation station, String sourceType) {
		this.station = station;
		this.sourceType = sourceType;
		pageMode = 2;
		pageSubMode = 0;
	}

	@Override
	public final void showLoading(boolean show) {
		// The panel is expanded whether or not show is true. getActivity is cast to
		// MusicContentPagersActivity, so another host activity throws ClassCastException.
		BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
		if (show) {
			WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources.getString(R.string.loading));
			handler.postDelayed(new DismissLoadingMessageRunnable(this), 3000L);
		}
	}

	void openPlaylistStation(int position, List list) {
		// Opens a new detail page for the chosen list entry with sourceType "playlists", assigning
		// fields directly with the same effect as setStation.
		StationDetailFragment detailFragment = new StationDetailFragment();
		detailFragment.station = (RadioStation) list.get(position);
		detailFragment.sourceType = "playlists";
		pageMode = 2;
		pageSubMode = 0;
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, detailFragment, true);
		getActivity();
	}

	void openPlaylistTracks(int position, List list) {
		StationDetailFragment playlistFragment = new StationDetailFragment();
		// Same result as openPlaylistStation, but done through setStation.
		playlistFragment.setStation((RadioStation) list.get(position), "playlists");
		FragmentNavigator.addFragment(getActivity(), R.id.vfrag, playlistFragment, true);
		getActivity();
	}

	// Stores the list and reports whether it contains the current station.
	boolean setCurrentStations(List<RadioStation> list) {
		currentStations = list;
		// A null list is stored and returns false. Matching is by stationId equality alone, and
		// the first match returns without scanning the rest.
		if (list != null) {
			int size = currentStations.size();
			for (int i = 0; i < size; i++) {
				RadioStation item = currentStations.get(i);
				if (station.stationId.equals(item.stationId)) {
					return true;
				}
			}
		}
		return false;
	}

	void postStationListRefresh() {
		// The handler is created in the constructor, so this guard only matters if it has been
		// cleared.
		if (handler != null) {
			handler.post(new RefreshStationAdaptersRunnable(this));
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Called by PlayerNotifier after registration in onCreate; the superclass handles the
		// event first.
		super.update(observable, data);
		if ((data instanceof MenuEvent))
			if (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE)
				updateEmptyState();
		if ((data instanceof PlayerEvent)) {
			if (((PlayerEvent) data).getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS))
				this.activity.runOnUiThread(new RefreshStationAdaptersRunnable(this));
		}
	}

	/**
	 * Static because it reads only the application's active device. It is true only when the
	 * current track's title and playUri both equal the station's; for example, the same title with
	 * another playUri gives false, and no device gives false.
	 */
	static boolean isCurrentStation(RadioStation otherStation) {
		boolean flag = false;
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			PlayerStatus deviceStatus = device.playerStatus;
			if ((deviceStatus.currentTrack.title.equals(otherStation.title))
					&& (deviceStatus.currentTrack.playUri.equals(otherStation.playUri)))
				flag = true;
		}
		return flag;
	}
}
