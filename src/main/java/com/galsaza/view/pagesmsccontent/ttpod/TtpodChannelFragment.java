/*
 * Shows one channel's songs in a pull-to-refresh list with a banner header, a play button and a
 * preset button. loadData requests a page through MusicApi.fetchChannelSongs.
 * ChannelLoadResultHandler may chain more pages, then posts a SetListTask that replaces the
 * adapter's list and songs. The paging state (page, totalPages, totalCount, loadedCount, rawSongs,
 * loading, hasMore) lives in package fields shared with the listeners and tasks. setChannel must
 * supply a channel before initViews, which reads its name, and initViews must run before
 * bindListeners and applyTheme, which use the views it finds.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import config.RuntimeConfig;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumDetail;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.playlist.Channel;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class TtpodChannelFragment extends BaseFragment {
    private Resources resources = null;
    /**
     * One-based index of the page the next request asks for. onCreate restores it from saved
     * state, and PullRefreshHandler and ChannelLoadResultHandler advance it.
     */
    int page = 1;
    final private int pageSize = 50;
    PTRListView listView = null;
    Button backButton = null;
    Button presetButton = null;
    Button playButton = null;
    TextView titleView = null;
    TextView emptyView = null;
    SearchResultAdapter adapter = null;
    ImageView headerImage = null;

    /**
     * Adapter list captured in onPause and onStop and rebound in onActivityCreated when no fresh
     * load is needed.
     */
    List<AlbumInfo> cachedSongs = null;
    int totalCount = 0;
    /**
     * Sum of the sizes of every non-null page received. loadData stops requesting once it equals a
     * non-zero totalCount.
     */
    int loadedCount = 0;
    int totalPages = 0;
    /**
     * Gathers raw details across pages; nothing in this file clears it, so each publish converts
     * every detail gathered so far.
     */
    List<AlbumDetail> rawSongs = new ArrayList();
    /**
     * Last list applied by SetListTask, which the next merge uses to drop repeated play URIs.
     */
    List<AlbumInfo> songs = new ArrayList();
    /**
     * Set by loadData so a second call returns at once while a request is pending. It is cleared
     * by the result handler, NoMoreResultsTask and the lifecycle methods.
     */
    boolean loading = false;
    /**
     * Read by PullRefreshHandler to decide whether a pull fetches another page.
     */
    boolean hasMore = false;

    Handler handler = new Handler();
    Channel channel = null;

    /**
     * When true, the fragment loads the channel content from scratch. When false, it shows
     * the songs kept from its last pause or stop.
     */
    private boolean needsInit = false;

    /**
     * One shared instance receives every page result.
     */
    PagedSongsListener loadCallback = new ChannelLoadResultHandler(this);
    /**
     * A true force comes from calls that chain pages and skips the wait message; a false force
     * shows it. The device check comes first and returns before loading is set, so it never blocks
     * later calls.
     */
    void loadData(boolean force) {

        if (WAApplication.instance.getDeviceListener() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
        }

        if (loading)
            return;
        loading = true;

        if (!force) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
        }
        // totalCount is 0 until the first response, so this check is skipped at first. With
        // totalCount 120 and loadedCount 120, NoMoreResultsTask is posted and no request is made;
        // loading stays true until that task clears it.
        if (loadedCount == totalCount && totalCount != 0) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.post(new NoMoreResultsTask(this));
            }
            return;
        }

        MusicApi.fetchChannelSongs(channel.id, page, loadCallback);
    }

    /**
     * STOPPED and PAUSED_PLAYBACK show the pause drawable, and PLAYING shows the play drawable.
     * Other strings leave the icon as it is.
     */
    void updatePlayButton(String status) {
        if(status.equals("STOPPED")){
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
        else if(status.equals("PLAYING")){
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        }
        else if(status.equals("PAUSED_PLAYBACK")){
            playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }

    /**
     * Returns true at the first adapter song whose title, album and artist equal the device's
     * current track, and false when no device is active or no song matches. The adapter must
     * already be set.
     */
    final boolean isCurrentPlaying() {
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null) {
            PlayerStatus status = activeDevice.playerStatus;
            List<AlbumInfo> playingSongs = adapter.getSongs();

            for (int songIndex = 0; songIndex < playingSongs.size(); songIndex++) {
                AlbumInfo current = playingSongs.get(songIndex);
                if (status.currentTrack.title.equals(current.title) &&
                        status.currentTrack.album.equals(current.album) &&
                        status.currentTrack.artist.equals(current.artist)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_menu_content_ttpod;
    }

    @Override
    public final void initViews() {
        resources = WAApplication.instance.getResources();
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
        // The header is screen-wide and two fifths as tall, so a 1080 pixel width gives a 432
        // pixel header.
        rootView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));
        headerImage = (ImageView) rootView.findViewById(R.id.vcontent_header_img);
        presetButton = (Button) rootView.findViewById(R.id.vpreset);
        playButton = (Button) rootView.findViewById(R.id.vplay);
        listView = (PTRListView) contentView.findViewById(R.id.vlist);
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        emptyView = (TextView) contentView.findViewById(R.id.vlabelempty);
        emptyView.setVisibility(View.GONE);
        listView.getRefreshableView().addHeaderView(rootView);

        titleView.setText(getString(R.string.title_ttpod));
        listView.setMode(p.PULL_FROM_END);
        listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(0xFFFFFFFF));

        titleView.setText(channel.name.toUpperCase());

        listView.getRefreshableView().setScrollingCacheEnabled(false);
        adapter = new SearchResultAdapter(getActivity());
        listView.setAdapter(adapter);
        // Row menus go to SongSelectHandler and row taps start playback through LoadMoreHandler.
        adapter.setItemMenuListener(new SongSelectHandler(this));
        adapter.setItemClickListener(new LoadMoreHandler(this));
    }

    @Override
    public final void applyTheme() {
        if (RuntimeConfig.hidePreset) {
            presetButton.setVisibility(View.GONE);
        } else {
            presetButton.setVisibility(View.VISIBLE);
        }

        emptyView.setTextColor(resources.getColor(R.color.white));
        contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    /**
     * A null argument is ignored and the previous channel is kept.
     */
    public final void setChannel(Channel channel) {
        if (channel != null) {
            this.channel = channel;
        }
    }

    @Override
    public final void bindListeners() {
        listView.setOnRefreshListener(new PullRefreshHandler(this));
        backButton.setOnClickListener(new BackClickListener(this));
        presetButton.setOnClickListener(new PresetClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
    }

    /**
     * With a non-empty list and an active device, the icon follows the device state when a song
     * from this list is playing; otherwise it shows the STOPPED icon. With no active device it
     * returns before the list is redrawn.
     */
    public final void refreshPlayState() {
        if (adapter != null) {
            if (adapter.getSongs().size() > 0) {
                DeviceItem activeDevice = WAApplication.instance.activeDevice;
                if (activeDevice == null) {
                    return;
                }

                PlayerStatus status = activeDevice.playerStatus;
                if (isCurrentPlaying()) {
                    String state = status.getPlayStatus();
                    updatePlayButton(state);
                } else {
                    updatePlayButton("STOPPED");
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loading = false;

        // needsInit is set by every onCreate, so a newly created fragment loads its banner and
        // first page, while a recreated view only rebinds cachedSongs.
        if (needsInit) {
            setContentVisible(true);
            String headerUrl = channel.largePicUrl;
            // The image is sized to the screen width and the header height dimension, cropped to
            // the center, and shows global_banner while loading and on error.
            ImageSize sizeFloor =
                    new ImageSize(WAApplication.instance.screenWidth,(int)this.getResources().getDimension(R.dimen.ttpod_header_height));
            ImageRequestBuilder builder =
                    ImageRequestBuilder.create(ImageLoader.instance).asBitmap().centerCrop()
                    .placeholder(Integer.valueOf(R.drawable.global_banner)).error(Integer.valueOf(R.drawable.global_banner))
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(sizeFloor).build();
            ImageLoader.loadBitmap(getContext(),headerUrl,builder,new BannerImageCallback(this));

            // needsInit is cleared before loading, so only one full load runs per onCreate.
            needsInit = false;
            loadData(false);
        } else {
            if (cachedSongs != null) {
                adapter.setSongs(cachedSongs);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // A restored page means the first request asks for the saved page rather than page 1.
            page = bundle.getInt("mSearchPage");
            loading = false;
        }

        needsInit = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.cachedSongs = adapter.getSongs();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the key that onCreate reads back.
        bundle.putInt("mSearchPage", page);
        loading = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.cachedSongs = adapter.getSongs();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only hide events trigger a refresh; other events are left to the base class.
        if (data instanceof MenuEvent && ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
            handler.post(new RefreshUiTask(this));
        }
    }
}
