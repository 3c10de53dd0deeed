/*
 * Shows one radio podcast's detail page: header image, title, description, info lines, bitrate,
 * three station lists, a track list and an other-albums grid. The item and category are set
 * through setData or the fields before the view is built. onCreate registers with PlayerNotifier
 * and creates a ContentLoader, and onCreateView runs setupViews and then setupListeners.
 * onActivityCreated starts the image loads and the search, albums and podcast requests, and
 * onResume registers the favorite and station listeners and loads a secondary list. Results come
 * back through helper callbacks built in the constructor, which read and write this fragment's
 * package-private fields, and play state arrives in update() as PlayerEvent notices.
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
import android.widget.ScrollView;
import android.widget.TextView;

import config.AppConfig;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.app.WAApplication;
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
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class RadioPodcastDetailFragment extends BaseContentFragment implements Observer
{

    private ExpendListView stationList1;
    private ExpendListView stationList2;
    private ExpendListView stationList3;
    RadioListAdapter stationAdapter1;
    RadioListAdapter stationAdapter2;
    RadioListAdapter stationAdapter3;
    TextView emptyView1;
    TextView emptyView2;
    TextView emptyView3;
    private TextView stationTitleView;
    private TextView stationContentView;
    private TextView infoLine1;
    private TextView infoLine2;
    private TextView bitrateView;
    TextView seeAllView1;
    TextView seeAllView2;
    TextView seeAllView3;
    Button backButton;
    Button moreButton;
    private TextView titleView;
    private LinearLayout tabHostLayout;
    Handler handler;
    TracksDetailAdapter trackAdapter;
    RadioStation item;
    String category;
    Resources resources;
    boolean heartEnabled;
    /**
     * Holds the last list passed to containsCurrentItem, kept even when nothing matched.
     */
    List<RadioStation> matchedItems;
    private View headerView;
    ImageView headerImage;
    private ImageView littleHeaderImage;
    Button heartButton;
    Button presetButton;
    Button playButton;
    ExpendListView trackList;
    Activity activity;
    TidalAlbumAdapter albumAdapter;
    LinearLayout albumsContent;
    private TextView albumsGroupTitle;
    TextView albumsMoreView;
    private ExpendGridView albumsGrid;
    /**
     * Starts as null; updateEmptyState treats null and empty alike.
     */
    List<TidalMediaItem> albumItems;
    List<TidalMediaItem> relatedItems;
    ScrollView scrollView;
    private LinearLayout contentLayout;
    /**
     * These six lists start empty rather than null, so the see-all handlers can pass them on
     * before any load completes.
     */
    List<RadioStation> station1Items;
    List<RadioStation> station2Items;
    List<RadioStation> station3Items;
    List<RadioStation> moreStations;
    List<RadioStation> similarPodcasts;
    List<RadioStation> morePodcasts;
    ContentLoader dataManager;
    /**
     * Start offset for getSearchPage. It is private and only read here, so it stays 0.
     */
    private static int sStartIndex = 0;
    /**
     * Static, so every detail instance shares it; setData and openStationDetail set sTabType to 2
     * and sTabIndex to 0.
     */
    static int sTabType = 0;
    static int sTabIndex = 0;
    RadioStationListCallback nowPlayingListener;
    ItemClickCallback stationCallback;
    RadioStationListCallback favoriteListener;
    RadioStationListCallback stationStatusListener;
    View.OnClickListener clickListener;
    com.galsaza.action.tidal.ListCallback playStatusCallback;
    com.galsaza.action.tidal.ListCallback albumsCallback;
    com.galsaza.action.tidal.FavoriteCallback addFavoriteCallback;
    com.galsaza.action.tidal.FavoriteCallback removeFavoriteCallback;
    
    /**
     * Builds one instance of each helper callback bound to this fragment, so every listener
     * attached later works on this fragment's state. The Handler is tied to the looper of the
     * thread that constructs the fragment.
     */
    public RadioPodcastDetailFragment()
    {
        backButton = null;
        moreButton = null;
        titleView = null;
        tabHostLayout = null;
        handler = new Handler();
        trackAdapter = null;
        item = null;
        category = "";
        resources = null;
        heartEnabled = false;
        matchedItems = null;
        headerView = null;
        headerImage = null;
        littleHeaderImage = null;
        heartButton = null;
        presetButton = null;
        playButton = null;
        trackList = null;
        albumAdapter = null;
        albumsContent = null;
        albumsGroupTitle = null;
        albumsMoreView = null;
        albumsGrid = null;
        albumItems = null;
        relatedItems = null;
        stationList1 = null;
        stationAdapter1 = null;
        station1Items = new ArrayList<RadioStation>();
        station2Items = new ArrayList<RadioStation>();
        station3Items = new ArrayList<RadioStation>();
        moreStations = new ArrayList<RadioStation>();
        similarPodcasts = new ArrayList<RadioStation>();
        morePodcasts = new ArrayList<RadioStation>();
        favoriteListener = new GenreListCallback(this);
        stationStatusListener = new TopicListCallback(this);
        nowPlayingListener = new StationListCallback(this);
        stationCallback = new StationSelectCallback(this);
        clickListener = new ButtonClickHandler(this);
        addFavoriteCallback = new FavoriteAddCallback(this);
        removeFavoriteCallback = new FavoriteRemoveCallback(this);
        playStatusCallback = new SubListLoadCallback(this);
        albumsCallback = new ListLoadCallback(this);
    }
    
    /**
     * The same imageUrl is loaded twice. The small header image is displayed directly, while the
     * large header receives its bitmap through BitmapLoadCallback, skipping the memory cache with
     * a retry count of 8. Both use global_images as placeholder and error image.
     */
    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        ImageRequestBuilder imagerequest = ImageRequestBuilder.from(ImageLoader.instance).diskCachePolicy(ImageDiskCachePolicy.SOURCE).placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).build();
        ImageLoader.display(activity, littleHeaderImage, item.imageUrl, imagerequest);
        // Resets the large header to the placeholder until the bitmap arrives, replacing the image
        // that setupViews set earlier in the lifecycle.
        headerImage.setImageResource(R.drawable.global_images);
        ImageRequestBuilder imagerequest1 = ImageRequestBuilder.from(ImageLoader.instance).diskCachePolicy(ImageDiskCachePolicy.SOURCE).placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).skipMemoryCache().setRetryCount(8).build();
        ImageLoader.display(activity, item.imageUrl, imagerequest1, new BitmapLoadCallback(this));
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
        handler.postDelayed(new DismissProgressRunnable(this), 20000L);
        setEmptyState(false);
        String s;
        if(item instanceof RadioStation)
            s = item.stationId;
        else
            s = (new StringBuilder()).append("").append(item.stationId).toString();
        // Starts three loads: the search page for this category and station at sStartIndex with
        // 320x320 images into playStatusCallback, the singer's albums (160x160, ALBUMS, from 0)
        // into albumsCallback, and the podcast list into a new FavoriteStateCallback.
        TidalApi.getSearchPage(category, "320x320", s, sStartIndex, item.query, playStatusCallback);
        TidalApi.getArtistAlbums("artists", (new StringBuilder()).append("").append(item.singerId).toString(), "160x160", "ALBUMS", 0, albumsCallback);
        ContentLoader.loadItems(activity, ContentTypes.PODCAST, new FavoriteStateCallback(this));
    }
    
    /**
     * Posts the device's real status only when it is on this item; otherwise it posts STOPPED, so
     * another item playing does not show here as playing. With no active device nothing is posted.
     */
    public final void updatePlayStatus() {
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		if (deviceitem != null) {
			PlayerStatus ds = deviceitem.playerStatus;
			String playAction;
			if (RadioPodcastDetailFragment.isCurrentStation(item)) {
				playAction = ds.getPlayStatus();
				handler.post(new PlayStateIconRunnable(this, playAction));
			} else {
				String playing = "STOPPED";
				handler.post(new PlayStateIconRunnable(this, playing));
			}
		}
	}

    /**
     * Expands the bottom play panel on every call. Only when refreshUi is true does it show the
     * loading message and queue DismissWaitRunnable for 3 s later. The cast requires the host
     * activity to be a MusicContentPagersActivity.
     */
    @Override
    public final void showLoading(boolean refreshUi) {
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this
                .getActivity(), true);
        if (refreshUi) {
            WAApplication.instance.showMessageOnUi(this.getActivity(), true,
                    this.resources.getString(R.string.loading));
            this.handler.postDelayed(new DismissWaitRunnable(this), 3000L);
        }
    }

    /**
     * Opens a new detail page for items[index] with category playlists. item and category are set
     * before the page is added because its setupViews reads them. The shared static tab state is
     * reset for all instances.
     */
    final void openStationDetail(int index, List<RadioStation> items) {
        RadioPodcastDetailFragment detail = new RadioPodcastDetailFragment();
        detail.item = items.get(index);
        detail.category = "playlists";
        sTabType = 2;
        sTabIndex = 0;
        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, detail, true);
        getActivity();
    }

    /**
     * Opens the tracks page for the album at index with category albums.
     */
    final void openAlbumItem(int index) {
        TidalTracksFragment detail = new TidalTracksFragment();
        new TidalMediaItem();
        TidalMediaItem media = albumItems.get(index);
        // This writes into the entry held in albumItems, so the change to albumId stays in the
        // shared list.
        media.albumId = media.songId;
        detail.setItem(media, "albums");
        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, detail, true);
    }

    // Stores the list and reports whether it holds the shown item.
    final boolean containsCurrentItem(List<RadioStation> items) {
        matchedItems = items;
        if (items != null) {
            int size = matchedItems.size();
            for (int i = 0; i < size; i++) {
                RadioStation station = matchedItems.get(i);
                // equals is called on item.stationId, so it must be non-null; a null list or no
                // match gives false.
                if (item.stationId.equals(station.stationId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Queues a RefreshAdaptersRunnable, and does nothing when handler is null.
     */
    final void postUiUpdate() {
        if (handler != null) {
            handler.post(new RefreshAdaptersRunnable(this));
        }
    }

    /**
     * A track counts as this item only when the device's title equals format5 (the podcast's
     * latest episode) and its play URI equals playUri. The current track's title and playUri must
     * not be null. With no active device the result is false.
     */
    static boolean isCurrentStation(RadioStation item) {

        boolean matched = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            if (status.currentTrack.title.equals(item.format5)
                    && status.currentTrack.playUri.equals(item.playUri)) {
                matched = true;
            }
        }
        return matched;
    }
    
    /**
     * Plays the shown item as a one-entry queue, so index must be 0. The station is first loaded
     * through a new ContentLoader with no callback. If the device is already on this item, only
     * the panel is expanded and nothing is queued again.
     */
    void playTrack(int index)  {
        List<RadioStation> items = new ArrayList<RadioStation>();
        items.add(item);
        if (items.size() > 0)
        {
            new ContentLoader(activity).loadStation(activity, item, null);
            if (isCurrentStation(items.get(index))) {
                showLoading(false);
                return;
            }
            int count = items.size();
            List queue = new ArrayList();
            for (int i = 0; i < count; i++) {
            	RadioStation sitem = items.get(i);
            	queue.add(RadioStation.toBaseEntry(sitem));
            }
            if(!(item instanceof RadioStation))
                (new StringBuilder()).append(item.stationId);
            // The source metadata is marked as RadioNet radio, with searchUrl set to the item's
            // playUri.
            org.teleal.cling.support.c.a.b.d.SourceItemBase metaData = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            // For podcast entries, the queue entry shows the station title as artist and the
            // latest episode's title (format5) as track title. The cast assumes toBaseEntry returns
            // an AlbumInfo.
            if(item.shareUrl.contains(ContentTypes.PODCAST))
            {
                metaData.name = item.format5;
                ((AlbumInfo)queue.get(index)).artist = item.title;
                ((AlbumInfo)queue.get(index)).title = item.format5;
            } else
            {
                metaData.name = item.title;
            }
            metaData.source = "RadioNet";
            metaData.searchUrl = item.playUri;
            metaData.radio = true;
            // Starts the queue at index with a ReloadCallback, then shows the loading message.
            QueueUtils.playQueueFrom(metaData, queue, index, new ReloadCallback(this));
            showLoading(true);
        }
    }
    /**
     * aEmpty is true when albumItems is null or empty, and rEmpty is true when relatedItems is
     * null or empty. When both are empty, only the message is hidden and no visibility update is
     * posted; otherwise ListVisibilityRunnable gets both flags. For example, 3 albums with null
     * relatedItems posts (false, true).
     */
    final void updateEmptyState() {
		boolean aEmpty = false;
		boolean rEmpty = true;

		if (albumItems == null || albumItems.size() == 0)
			aEmpty = true;
		if (relatedItems != null && relatedItems.size() != 0)
			rEmpty = false;
		if ((aEmpty) && (rEmpty)) {
			WAApplication.instance.showMessageOnUi(this.getActivity(), false,
					null);
			return;
		}
		
		if (handler != null)
			handler.post(new ListVisibilityRunnable(this, aEmpty, rEmpty));
	}

    /**
     * Binds every view from contentView and fills text from item, so contentView must be inflated
     * and item set first. The header height is 5/7 of the screen width in integer math: a 1080 px
     * screen gives 1080*5/7 = 771 px.
     */
    @Override
    public final void setupViews() {
		resources = WAApplication.instance.getResources();
		headerView = contentView.findViewById(R.id.content_header);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				WAApplication.instance.screenWidth,
				WAApplication.instance.screenWidth * 5 / 7);
		headerView.setLayoutParams(headerParams);

		headerImage = (ImageView) contentView
				.findViewById(R.id.vcontent_header_img);
		littleHeaderImage = (ImageView) contentView
				.findViewById(R.id.little_header_img);
		scrollView = (ScrollView) contentView.findViewById(R.id.scrollview);

		stationTitleView = (TextView) contentView
				.findViewById(R.id.station_title);
		stationContentView = (TextView) contentView
				.findViewById(R.id.station_content);
		infoLine1 = (TextView) contentView
				.findViewById(R.id.text1);
		infoLine2 = (TextView) contentView
				.findViewById(R.id.text2);
		bitrateView = (TextView) contentView
				.findViewById(R.id.text3);
		emptyView1 = (TextView) contentView.findViewById(R.id.empty_1);
		emptyView2 = (TextView) contentView.findViewById(R.id.empty_2);
		emptyView3 = (TextView) contentView.findViewById(R.id.empty_3);

		stationTitleView.setText(item.title);
		stationContentView.setText(item.description);

		seeAllView1 = (TextView) contentView.findViewById(R.id.see_all_1);
		seeAllView2 = (TextView) contentView.findViewById(R.id.seeall2);
		seeAllView3 = (TextView) contentView.findViewById(R.id.seeall3);
		String text5 = item.sectionTitle + ", " + item.sectionId;
		infoLine1.setText(text5);
		String text6 = item.joinGenres();
		infoLine2.setText(text6);
		// The kbps text comes from sourceName; null or empty shows "0 kbps".
		String bitrate = item.sourceName;
		if (TextUtils.isEmpty(bitrate))
			bitrate = "0";
		bitrateView.setText(bitrate + " kbps");

		stationList1 = (ExpendListView) contentView
				.findViewById(R.id.listview_station1);
		stationList2 = (ExpendListView) contentView
				.findViewById(R.id.listview_station2);
		stationList3 = (ExpendListView) contentView
				.findViewById(R.id.listview_station3);
		contentLayout = (LinearLayout) contentView
				.findViewById(R.id.layout_content);
		stationAdapter1 = new RadioListAdapter(this.activity);
		stationList1.setAdapter(stationAdapter1);
		stationAdapter2 = new RadioListAdapter(this.activity);
		stationList2.setAdapter(stationAdapter2);
		stationAdapter3 = new RadioListAdapter(this.activity);
		stationList3.setAdapter(stationAdapter3);
		// All three adapters share stationCallback, so a row click in any of them goes to
		// StationSelectCallback.
		stationAdapter1.setListener(stationCallback);
		stationAdapter2.setListener(stationCallback);
		stationAdapter3.setListener(stationCallback);

		heartButton = (Button) contentView.findViewById(R.id.vheart);
		presetButton = (Button) contentView.findViewById(R.id.vpreset);
		playButton = (Button) contentView.findViewById(R.id.vplay);
		heartButton.setVisibility(View.VISIBLE);

		headerImage
				.setImageResource(R.drawable.sourcemanage_tidalhome_017);

		presetButton.setVisibility(View.VISIBLE);

		// presetHidden makes the button INVISIBLE, so it still keeps its space in the layout.
		if (AppConfig.presetHidden) {
			presetButton.setVisibility(View.INVISIBLE);
		}

		backButton = (Button) contentView.findViewById(R.id.vback);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);

		tabHostLayout = (LinearLayout) contentView
				.findViewById(R.id.tabhost_layout);
		tabHostLayout.setVisibility(View.GONE);

		trackList = (ExpendListView) contentView.findViewById(R.id.vtracks);

		albumsContent = (LinearLayout) contentView
				.findViewById(R.id.content_albums);
		albumsGroupTitle = (TextView) contentView
				.findViewById(R.id.grounp_albums);
		albumsMoreView = (TextView) contentView.findViewById(R.id.vmore_albums);
		albumsGrid = (ExpendGridView) contentView.findViewById(R.id.vgrid_albums);
		albumAdapter = new TidalAlbumAdapter(this.getActivity(),
				"ALBUMS", 4);
		albumsGrid.setAdapter(albumAdapter);
		albumsGroupTitle.setText(resources.getString(
				R.string.other_albums).toUpperCase());
		// The albums section starts GONE.
		albumsContent.setVisibility(View.GONE);

		titleView.setText(item.title.toUpperCase());

		String emptyString = resources
				.getString(R.string.txt_msg_search_empty);
		showEmptyText(contentView, emptyString);
		setEmptyState(false);

		trackAdapter = new TracksDetailAdapter(this.getActivity());
		// Track icons are hidden only for the albums category, compared case-insensitively through
		// toUpperCase.
		if (category.toUpperCase()
				.equals("albums".toUpperCase())) {
			trackAdapter.setShowIcon(false);
		} else {
			trackAdapter.setShowIcon(true);
		}
		trackList.setAdapter(trackAdapter);
	}
    /**
     * Must run before the fragment's view is created, since setupViews and the loads read item and
     * category. It also resets the shared static tab state.
     */
    public final void setData(RadioStation radiostation, String s)
    {
        item = radiostation;
        category = s;
        sTabType = 2;
        sTabIndex = 0;
    }

    /**
     * Relies on setupViews having bound every target view. One ButtonClickHandler serves all nine
     * buttons and links, and updatePlayStatus sets the initial play state here.
     */
    @Override
    public final void setupListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		presetButton.setOnClickListener(clickListener);
		heartButton.setOnClickListener(clickListener);
		albumsMoreView.setOnClickListener(clickListener);
		seeAllView1.setOnClickListener(clickListener);
		seeAllView2.setOnClickListener(clickListener);
		seeAllView3.setOnClickListener(clickListener);
		updatePlayStatus();

		stationList1.setOnItemClickListener(new GenreItemCheckListener(this));
		stationList2.setOnItemClickListener(new TopicClickListener(this));
		stationList3.setOnItemClickListener(new StationClickListener(this));

        albumsGrid.setOnItemClickListener(new ListItemClickListener(this));
        trackList.setOnItemClickListener(new HeaderOffsetItemClickListener(this));

        trackAdapter.setMoreListener(new TrackMoreCallback(this));
    }

    @Override
    public final void applyTheme() {
	}

    /**
     * The observer stays registered from here until onDestroy, so notices arrive even while the
     * view is torn down. activity is captured once for the loaders.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        PlayerNotifier.getInstance().addObserver(this);
        activity = getActivity();
        dataManager = new ContentLoader(activity);
    }

	/**
	 * contentView is inflated only once and reused. On reuse it is first detached from its old
	 * parent, because a view cannot be added while it still has one. setupViews and setupListeners
	 * still run every time, so adapters and listeners are recreated.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		if (contentView == null) {
			contentView = layoutinflater.inflate(
					R.layout.frag_radiode_podcast_detail, null);
		} else if (contentView.getParent() != null) {
			ViewGroup viewgroup1 = (ViewGroup) contentView.getParent();
			viewgroup1.removeView(contentView);
		}
		setupViews();
		setupListeners();
		return contentView;
	}

    /**
     * Removes the observer added in onCreate, so the notifier no longer calls this fragment.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        PlayerNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // These registrations run on every resume and are keyed by item.stationId and item.title, so
        // item must be set by then.
        ContentLoader.registerFavoriteListener(item.stationId, favoriteListener);
        ContentLoader.registerStationListener(ContentTypes.PODCAST, item.stationId, stationStatusListener);
        dataManager.loadSecondaryList(item.title, CategoryTypes.PODCAST, nowPlayingListener);
    }

    /**
     * A MenuEvent of TYPE_FRAGMENT_HIDE re-checks the empty state. A PlayerEvent of
     * TYPE_UPDATE_PLAYSTATUS refreshes the adapters through runOnUiThread, which runs the refresh
     * directly on the UI thread and posts it from any other thread.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if(data instanceof MenuEvent)
        {
            MenuEvent menuevent = (MenuEvent)data;
            if(menuevent.getType() == EventType.TYPE_FRAGMENT_HIDE)
                updateEmptyState();
        }
        if(data instanceof PlayerEvent)
        {
            PlayerEvent playerevent = (PlayerEvent)data;
            if(playerevent.getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS))
                activity.runOnUiThread(new RefreshAdaptersRunnable(this));
        }
    }
}
