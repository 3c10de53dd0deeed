/*
 * Shows one Qingting channel as a pull-to-refresh list of its programmes under a banner header
 * with play and preset buttons, filling a SongSearchAdapter page by page through QingtingApi.
 * setChannel must be called before the view is created, because initViews reads the channel title
 * and onActivityCreated reads its cover URL and id. onCreateView inflates or reuses the root view,
 * then initViews looks up the views and bindListeners wires them. onActivityCreated then attaches
 * the adapter, starts the banner load and calls loadData. The play button either toggles the
 * active device or queues the loaded programmes through QueueUtils, and the preset button hands
 * the same programmes to showPresetDialog.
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
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qingting.BaseFragment;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class AlbumDetailFragment
        extends BaseFragment
        implements Observer {
    /**
     * Inflated once and kept when the view is rebuilt, so initViews adds it to the list only the
     * first time.
     */
    public View headerView = null;
    public TextView titleText = null;
    public Button backButton = null;
    public Button moreButton = null;
    public ImageView favoriteBgImage = null;
    public ImageView playButton = null;
    public ImageView presetImage = null;
    /**
     * Bound to the looper of the thread that constructs the fragment. loadData uses it for the
     * 15-second timeout task and the no-more-results task, and update posts its refresh through
     * it.
     */
    public Handler handler = new Handler();
    /**
     * Channel being shown. It is read by initViews, onActivityCreated, playFrom, showFilter and
     * loadData, so it must be non-null before onCreateView runs.
     */
    MediaItemBase channel = null;
    /**
     * Page index sent to QingtingApi and used in the programmes URL built by ProgramUrls; it
     * starts at 1.
     */
    int pageNumber = 1;
    /**
     * Keeps loadData from starting a second request while one is pending. hideLoading and
     * onActivityCreated clear it.
     */
    boolean loading = false;
    boolean allLoaded = false;
    private final int pageSize;
    /**
     * loadData compares this with loadedCount: when the two are equal and nonzero, no further page
     * is requested.
     */
    int requestedCount;
    int loadedCount;
    private Resources resources;
    List<QingtingItem> items;
    boolean refreshing = false;
    /**
     * Created once in the constructor, so every page request from loadData reports back to this
     * same fragment.
     */
    PagedListener dataCallback;

    /**
     * Both counters start at 0, so the first loadData always goes to the network.
     */
    public AlbumDetailFragment() {
        pageSize = 50;
        requestedCount = 0;
        loadedCount = 0;
        resources = null;
        items = null;
        dataCallback = new SearchLoadCallback(this);
    }

    /**
     * Keeps one root view for the whole fragment life. If the root still sits in an old parent it
     * is removed first, because Android throws when a view that already has a parent is added
     * again.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_qingting_basechoice_albuminfo_detail, null);
        } else {
            if (this.rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }
        // initViews must come first: bindListeners and the preset check below use buttons and
        // header images that initViews looks up.
        initViews();
        bindListeners();
        // Same rule as updateHeaderVisibility; it runs here because presetImage has only just been
        // looked up in the header.
        if (RuntimeConfig.presetHidden) {
            this.presetImage.setVisibility(View.GONE);
        } else {
            this.presetImage.setVisibility(View.VISIBLE);
        }
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Clears a loading flag left over from an earlier view, so the loadData call below is not
        // skipped.
        this.loading = false;
        PullableListView view = this.listView;
        // A view built again on the reused root keeps the list's adapter and the programmes loaded.
        SongSearchAdapter adapter = this.getListAdapter();
        if (adapter == null) {
            adapter = new SongSearchAdapter(this.getActivity());
        }
        // The adapter gets the channel cover and title, and both listeners hold this fragment so
        // their row callbacks can reach it.
        adapter.setImageUrl(this.channel.coverUrl);
        adapter.setQuery(this.channel.title);
        adapter.setPositionListener(new SearchResultsPageListener(this));
        adapter.setMoreListener(new SearchResultsCallback(this));
        view.setAdapter(adapter);
        // The banner is requested at full screen width and the header-height dimension;
        // global_banner is shown while it loads and if it fails.
        ImageSize bannerSize = new ImageSize(WAApplication.instance.screenWidth,
                (int) this.getResources().getDimension(R.dimen.ttpod_header_height));
        ImageRequestBuilder options = ImageRequestBuilder.create(ImageLoader.instance).enableMemoryCache().enableDiskCache()
                .placeholder(Integer.valueOf(R.drawable.global_banner))
                .error(Integer.valueOf(R.drawable.global_banner)).diskPolicy(ImageDiskCachePolicy.SOURCE).size(bannerSize).build();
        ImageLoader.loadImage(this.getContext(), this.channel.coverUrl, options, new HeaderBannerCallback(this));
        // loadData is called only while items is null.
        if (this.items == null) {
            this.loadData();
        }
    }

    /**
     * Header height is two fifths of the screen width; for example, a 1080 px wide screen gives
     * 1080 * 2 / 5 = 432 px.
     */
    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.titleText = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.titleText.setText(this.channel.title.toUpperCase());
        this.moreButton.setVisibility(View.VISIBLE);
        this.bindViews(this.rootView);
        // When the view is rebuilt, headerView already exists, and adding it to the list again
        // would give a second header row.
        boolean newHeader = this.headerView == null;
        if (newHeader) {
            this.headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_favorite_head_layout, null);
        }
        this.headerView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth,
                WAApplication.instance.screenWidth * 2 / 5));
        this.favoriteBgImage = (ImageView) this.headerView.findViewById(R.id.vhead_favorite_bg);
        this.playButton = (ImageView) this.headerView.findViewById(R.id.vplay);
        this.presetImage = (ImageView) this.headerView.findViewById(R.id.vpreset);
        this.initFooter(this.rootView);
        if (newHeader) {
            this.listView.addHeaderView(this.headerView);
        }
        View root = this.rootView;
        if (root != null) {
            View emptyView = root.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                ((TextView) emptyView).setText(R.string.my_music_no_songs_label);
            }
        }
    }

    /**
     * Builds an AlbumInfo for each non-null loaded programme, with the channel cover, and the
     * channel title as album, creator and artist. It then queues them from index and expands the
     * bottom player. Nothing is queued when there is no adapter or no songs.
     */
    private void playFrom(int index) {
        SongSearchAdapter adapter = this.getListAdapter();
        if (adapter != null) {
            int count;
            if (adapter.getSongs() == null) {
                count = 0;
            } else {
                count = adapter.getSongs().size();
            }
            if (count != 0) {
                List<AlbumInfo> items = new ArrayList<>();
                for (int position = 0; position < count; position++) {
                    QingtingItem song = adapter.getSongs().get(position);
                    if (song != null) {
                        // The cover URL is written onto the adapter's own item before conversion,
                        // so toItem copies it along.
                        song.coverUrl = this.channel.coverUrl;
                        // Each QingtingItem in the adapter must be a QingtingAudio, otherwise this
                        // cast throws ClassCastException.
                        AlbumInfo albumInfo = QingtingAudio.toItem((QingtingAudio) song);
                        albumInfo.album = this.channel.title;
                        albumInfo.creator = this.channel.title;
                        albumInfo.artist = this.channel.title;
                        items.add(albumInfo);
                    }
                }
                AccessTokenManager.getInstance();
                // The queue source records the programmes URL for the current pageNumber, built
                // from the stored access token id and the channel id.
                String url = ProgramUrls.buildProgramsUrl(AccessTokenManager.loadToken().id, this.channel.id, this.pageNumber);
                org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                source.name = this.channel.title;
                source.source = "Qingtingfm";
                source.searchUrl = url;
                // Marked as not radio here, unlike the single-programme queues in
                // ItemClickHandler, which set radio to true.
                source.radio = false;
                source.srcParent = this.channel.title;
                source.picUrl = this.channel.coverUrl;
                QueueUtils.playQueueFrom(source, items, index, new Object[0]);
                FragmentActivity activity = this.getActivity();
                // The bottom panel is expanded only when the host is a MusicContentPagersActivity.
                if ((activity != null) && (activity instanceof MusicContentPagersActivity)) {
                    BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                }
            }
        }
    }

    /**
     * Play-button action, which does nothing without an active device. If one of this list's
     * programmes is the current track, STOPPED and PAUSED_PLAYBACK send play and PLAYING sends
     * pause. Otherwise the whole list is queued from position 0.
     */
    static void performSearch(AlbumDetailFragment fragment) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            if (fragment.isPlayingInList()) {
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
                // The new state is written to the local status and the icon straight after the
                // command. An unrecognised state is written back unchanged.
                status.updatePlayStatusFromDevice(state);
                fragment.updatePlayIcon(state);
            } else {
                fragment.playFrom(0);
            }
        }
    }

    /**
     * Preset-button action. It converts the loaded programmes without playFrom's title overrides
     * and packs them into an ActivityContext for showPresetDialog, together with the programmes
     * URL, channel name, cover and fixed source tags. Unlike playFrom, it still opens the dialog
     * when the list is empty.
     */
    static void showFilter(AlbumDetailFragment fragment) {
        SongSearchAdapter adapter = fragment.getListAdapter();
        if (adapter != null) {
            int count = adapter.getSongs() == null ? 0 : adapter.getSongs().size();
            List<AlbumInfo> items = new ArrayList<>();
            for (int position = 0; position < count; position++) {
                QingtingItem song = adapter.getSongs().get(position);
                if (song != null) {
                    items.add(QingtingAudio.toItem((QingtingAudio) song));
                }
            }
            ActivityContext menuInfo = new ActivityContext();
            AccessTokenManager.getInstance();
            String url = ProgramUrls.buildProgramsUrl(AccessTokenManager.loadToken().id, fragment.channel.id, fragment.pageNumber);
            menuInfo.activity = fragment.getActivity();
            menuInfo.view = fragment.rootView;
            menuInfo.lastTime = 0L;
            menuInfo.description = url;
            menuInfo.name = fragment.channel.title;
            menuInfo.state = 0;
            menuInfo.flags = 0;
            menuInfo.tag = fragment.channel.coverUrl;
            menuInfo.songs = items;
            // Joins the channel title with a fixed suffix; for example, a title of News gives
            // News_#~qingting.
            menuInfo.extraA = fragment.channel.title + "_#~qingting";
            menuInfo.extraB = "Qingtingfm";
            menuInfo.selected = false;
            fragment.showPresetDialog(menuInfo);
        }
    }

    /**
     * Clears loading so that the next loadData call can fetch again; it returns false in every
     * case.
     */
    static boolean hideLoading(AlbumDetailFragment fragment) {
        fragment.loading = false;
        return false;
    }

    /**
     * STOPPED and PAUSED_PLAYBACK set the pause drawable and PLAYING sets the play drawable. Any
     * other state leaves the icon as it is.
     */
    private void updatePlayIcon(String state) {
        if (state.equals("STOPPED")) {
            this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else {
            if (state.equals("PLAYING")) {
                this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else {
                if (state.equals("PAUSED_PLAYBACK")) {
                    this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
                }
            }
        }
    }

    /**
     * playFrom is private, so helper classes that hold this fragment start playback through this
     * method.
     */
    static void playFromPosition(AlbumDetailFragment fragment, int index) {
        fragment.playFrom(index);
    }

    static void showNoResults(AlbumDetailFragment fragment) {
        fragment.showLoading(true);
    }

    public static void noOp() {
    }

    /** ends the pull state of the list once a page has come in or failed */
    final void stopRefreshing() {
        finishLoading();
    }

    static void logRefresh() {
    }

    static void showEmptyState(AlbumDetailFragment fragment) {
        fragment.showLoading(true);
    }

    /**
     * Returns at once while a load is pending. Otherwise it shows the please-wait message, arms a
     * ShowLoadingTask for 15 s later, and then either posts a NoMoreResultsTask or asks
     * QingtingApi for page pageNumber, with the reply going to dataCallback.
     */
    final void loadData() {
        if (!this.loading) {
            this.loading = true;
            WAApplication.instance.showMessageOnUi(this.getActivity(), true,
                    WAApplication.instance.getResources().getString(R.string.pleasewait));
            this.handler.postDelayed(new ShowLoadingTask(this), 15000L);
            this.showLoading(false);
            // Example: with requestedCount and loadedCount both 50, no request is made; with both
            // at 0, the page is fetched.
            if ((this.requestedCount == this.loadedCount) && (this.requestedCount != 0)) {
                if (this.handler == null) {
                    WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
                } else {
                    // Passing null removes every pending callback on handler, including the
                    // timeout just armed, before the no-more-results task is posted.
                    this.handler.removeCallbacksAndMessages(null);
                    this.handler.post(new NoMoreResultsTask(this));
                }
            } else {
                AccessTokenManager.getInstance();
                QingtingApi.loadChannelsPage(AccessTokenManager.loadToken().id, this.channel.id, this.pageNumber, this.dataCallback);
            }
        }
    }

    /**
     * True when a loaded programme matches the device's current track on title, with album matched
     * against description and artist against brand. False when there is no device, no adapter or
     * no songs.
     */
    final boolean isPlayingInList() {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            SongSearchAdapter adapter = this.getListAdapter();
            if (adapter != null) {
                List<QingtingItem> songs = adapter.getSongs();
                if ((songs != null) && (songs.size() > 0)) {
                    for (int position = 0; position < songs.size(); position++) {
                        QingtingItem song = songs.get(position);
                        if (status.currentTrack.title.equals(song.title)
                                && status.currentTrack.album.equals(song.description)
                                && status.currentTrack.artist.equals(song.brand)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    public final void setChannel(MediaItemBase channel) {
        this.channel = channel;
    }

    /**
     * Needs initViews to have run, since the buttons and presetImage are looked up there.
     */
    @Override
    public final void bindListeners() {
        this.moreButton.setOnClickListener(new OpenQueryClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.playButton.setOnClickListener(new SearchClickListener(this));
        this.presetImage.setOnClickListener(new FilterClickListener(this));
        this.refreshView.setOnRefreshListener(new SearchPullRefreshListener(this));
        this.refreshView.setOnRefreshListener(new SearchResultsRefreshListener(this));
    }

    @Override
    public final void updateHeaderVisibility() {
        if (RuntimeConfig.presetHidden) {
            this.presetImage.setVisibility(View.GONE);
        } else {
            this.presetImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once addHeaderView has been called, ListView wraps its adapter in a HeaderViewListAdapter,
     * so the SongSearchAdapter is unwrapped here. Returns null before listView is bound.
     */
    public final SongSearchAdapter getListAdapter() {
        return this.listView == null ? null
                : this.listView.getAdapter() instanceof HeaderViewListAdapter
                ? (SongSearchAdapter) ((HeaderViewListAdapter) this.listView.getAdapter()).getWrappedAdapter()
                : (SongSearchAdapter) this.listView.getAdapter();
    }

    /**
     * Sets the play icon from the device status when one of the list's programmes is playing, and
     * to the STOPPED look otherwise, then redraws the rows. With no songs it only redraws; with
     * songs but no active device it returns without redrawing.
     */
    public final void refreshPlayState() {
        SongSearchAdapter adapter = this.getListAdapter();
        if (adapter != null) {
            List<QingtingItem> songs = adapter.getSongs();
            if ((songs != null) && (songs.size() > 0)) {
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device == null) {
                    return;
                }
                PlayerStatus status = device.playerStatus;
                if (this.isPlayingInList()) {
                    this.updatePlayIcon(status.getPlayStatus());
                } else {
                    this.updatePlayIcon("STOPPED");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Only a fragment-hide menu event is handled. Its RefreshTask is posted through handler, so it
     * runs on that looper whatever thread notified.
     */
    @Override
    public final void update(Observable observable, Object data) {
        if ((data instanceof MenuEvent) && (((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE)) {
            this.handler.post(new RefreshTask(this));
        }
    }
}
