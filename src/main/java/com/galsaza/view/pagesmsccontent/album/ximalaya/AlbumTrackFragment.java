/*
 * Shows the tracks of one album as a pull-to-refresh list under a header with a blurred cover, a
 * play button and a preset button. Tracks play on the active device or, in alarm mode, become the
 * alarm's source. onCreateView inflates or reuses the root view, and only a fresh root runs
 * initViews then bindListeners, which needs the buttons and adapter that initViews creates.
 * onViewCreated starts requestTracks when nothing is loaded. TrackLoadCallback posts results back
 * through handler and appends each page to tracks. The play button is kept in step by comparing
 * the device's current track with the adapter's items.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.content.res.Resources;
import android.graphics.Bitmap;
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

import com.image.loader.BitmapCallback;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.action.ximalaya.search.XimalayaSearchApi;
import com.galsaza.adapter.search.AnchorDetailAdapter;
import com.galsaza.adapter.search.ItemClickCallback;
import com.galsaza.adapter.search.MoreClickCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.ximalaya.XimalayaTrack;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;
import com.galsaza.view.pagesmsccontent.detail2.BaseListFragment;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Lists the tracks of a Ximalaya album below a header image with play and preset buttons.
 */

public final class AlbumTrackFragment extends BaseListFragment
{

    private Button moreButton = null;

    private Resources resources = null;

    /**
     * Supplies title, albumId and coverUrl, and must be non-null before the view is created, since
     * initViews, requestTracks and onViewCreated all read it.
     */
    XimalayaTrack album = null;
    
    /**
     * Page number sent to getAlbumDetail, starting at 1. It only advances on pull-up while hasMore
     * is true.
     */
    int page = 1;
    /**
     * Tracks per request, also written into the preset request URL.
     */
    int pageSize = 50;
    /**
     * Accumulates every loaded page. TrackLoadCallback appends to it and gives it to the adapter,
     * and playTrack indexes into it.
     */
    List<AlbumInfo> tracks = new ArrayList<>();
    AnchorDetailAdapter adapter = null;
    /**
     * Set by requestTracks so that a second call is dropped while one is in flight.
     * TrackLoadCallback clears it on success and on error.
     */
    boolean loading = false;
    /**
     * True when the last response had at least one item. Pull-up therefore keeps advancing page
     * until a page comes back empty. Example: pages 1 and 2 have items and page 3 is empty, so
     * page goes 1→2→3, hasMore turns false, and the next pull-up asks for page 3 again.
     */
    boolean hasMore = false;
    /**
     * Bound to the looper of the thread that constructs the fragment. Loading results and
     * play-button updates are posted through it.
     */
    Handler handler = new Handler();
    /**
     * Id returned by the last getAlbumDetail call. In alarm mode playTrack stores it as the
     * source's searchUrl.
     */
    private String requestId = "";
    /**
     * One callback instance serves every request this fragment makes.
     */
    private SearchCallback callback = new TrackLoadCallback(this);

    public AlbumTrackFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater lif, ViewGroup vg, Bundle bm)
    {

        // Captured before the branch because rootView is assigned inside it.
        boolean freshRoot = rootView == null;
        // 重用view
        if (rootView == null)
        {
            rootView = lif.inflate(R.layout.ptr_list_view_basefrag, vg, false);
        }
        else
        {
            // A cached root may still be attached to its former container. Android throws when a
            // view that has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        // Runs only when rootView was just inflated, so a reused root keeps its header view and
        // adapter.
        if (freshRoot)
        {
            initViews();
            bindListeners();
        }
        
        // Same visibility rule as applyTheme.
        if(RuntimeConfig.isOffline || alarmMode){
            presetButton.setVisibility(View.GONE);
        }else{
            presetButton.setVisibility(View.VISIBLE);
        }
        
        return rootView;
    }
    
    /**
     * Plays the loaded tracks starting at selectIndex, or in alarm mode hands them to the alarm
     * picker. Does nothing when no tracks are loaded. selectIndex must be a valid index into
     * tracks.
     */
    private void playTrack(int selectIndex){
        if(tracks != null  && tracks.size()> 0){
            SourceItemBase source = new SourceItemBase();
            source.name = album.title;
            source.source = "Ximalaya";
            source.searchUrl = "";
            source.radio = false;
            
            if(alarmMode){
                source.searchUrl = this.requestId;
                // In alarm mode the source is named after the chosen track and the album, e.g.
                // "Intro - Album Title".
                source.name = tracks.get(selectIndex).title + " - " + album.title;
                // Stored 1-based: selecting index 0 stores "1".
                source.lastPlayIndex = "" + (selectIndex + 1);
                BrowseResult br = new BrowseResult(source, tracks);
                KeyValueItem kvi = new KeyValueItem("Ximalaya", br);
                kvi.setTitle(source.name);
                // Alarm mode relies on the host activity being an AlarmMusicSelectActivity,
                // because the cast throws otherwise.
                AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) getActivity();
                // The choice is published before the picker closes.
                PlayerNotifier.getInstance().alarmContextChanged(kvi);
                act.finish();
            }else{
                // Queues every loaded track, with playback starting at selectIndex.
                QueueUtils.playQueueFrom(source, tracks, selectIndex, new Object[0]);
                FragmentActivity act = getActivity();
                if (act != null) {
                    // The bottom panel is expanded only when the host is
                    // MusicContentPagersActivity.
                    if (act instanceof MusicContentPagersActivity) {
                        MusicContentPagersActivity mcpAct = (MusicContentPagersActivity) act;
                        BottomPlayFragment.setPanelExpanded(mcpAct, true);
                    }
                }
            }
        }
    }

    protected TextView titleView;
    /**
     * On a fragment-hide menu event, posts two tasks in order. The first redraws the list rows,
     * and the second re-syncs the play button with the device, the same check refreshPlayState
     * does.
     */
    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if (data instanceof MenuEvent)
        {
            MenuEvent event = (MenuEvent) data;
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE)
            {
                if(handler != null){
                    handler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            if(adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                
                if(handler != null){
                    handler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                            DeviceItem activeDevice =  WAApplication.instance.activeDevice;
                            if (activeDevice != null) {
                                PlayerStatus playerStatus = activeDevice.playerStatus;
                                boolean playingThisContent = isCurrentAlbumPlaying();
                                if(playingThisContent){
                                    updatePlayState(playerStatus.getPlayStatus());
                                }else{
                                    updatePlayState("STOPPED");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Maps a device status to the play button background. STOPPED and PAUSED_PLAYBACK give the
     * pause drawable, PLAYING gives the play drawable, and any other string leaves the button
     * unchanged. Skipped entirely in alarm mode.
     */
    private void updatePlayState(final String playStatus){
        if(alarmMode){
            return;
        }
        
        if(handler != null){
            handler.post(new Runnable() {
                
                @Override
                public void run() {
                    // playStatus must be non-null, since equals is called on it.
                    if (playStatus.equals("STOPPED"))
                    { 
                        playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
                    } else if (playStatus.equals("PLAYING"))
                    {
                        playButton.setBackgroundResource( R.drawable.select_icon_mymusic_play);
                    } else if (playStatus.equals("PAUSED_PLAYBACK"))
                    {
                        playButton.setBackgroundResource( R.drawable.select_icon_mymusic_pause);
                    }
                }
            });
        }
    }

    // Lets TrackLoadCallback reach the inherited empty-state toggle
    void showEmptyState(boolean empty){
        setEmptyState(empty);
    }

    // Re-checks whether this album is the one playing and updates the play button
    void refreshPlayState(){
        if(handler != null){
            // Posted to handler, so it runs after the calling runnable finishes and sees any items
            // that runnable just gave the adapter.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    DeviceItem activeDevice = WAApplication.instance.activeDevice;
                    if (activeDevice != null) {
                        PlayerStatus playerStatus = activeDevice.playerStatus;
                        if(isCurrentAlbumPlaying()){
                            updatePlayState(playerStatus.getPlayStatus());
                        }else{
                            updatePlayState("STOPPED");
                        }
                    }
                }
            });
        }
    }
    
    /**
     * True when the device's current track equals some adapter item on title, album and artist
     * together. False with no active device or an empty list. adapter must exist, and currentTrack
     * and its three fields must be non-null.
     */
    final boolean isCurrentAlbumPlaying(){
        boolean playingThisContent = false;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if(activeDevice != null){
            PlayerStatus playerStatus = activeDevice.playerStatus;
            List<AlbumInfo> songs = adapter.getItems();
            
            if(songs != null && songs.size() > 0){
                for(int i = 0; i < songs.size(); i++){
                    AlbumInfo item = songs.get(i);
                    // All three fields must match. A track with the same title and artist from
                    // another album does not count as this album playing.
                    if(playerStatus.currentTrack.title.equals(item.title) && playerStatus.currentTrack.album.equals(item.album)
                       && playerStatus.currentTrack.artist.equals(item.artist))
                    {
                        playingThisContent = true;
                        break;
                    }
                }
            }
        }
        
        return playingThisContent;
    }

    /**
     * Guarded by loading, which the callback clears. Shows a wait message, schedules its removal
     * after 15 seconds, and requests page page of the album with pageSize tracks.
     */
    final void requestTracks(){
        if(loading){
            return;
        }
        
        loading = true;
        
        String tip = resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(getActivity(), true, tip);
        // Fallback dismissal. The callbacks also hide the message on arrival, so this one matters
        // only when no response comes within 15 seconds.
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        }, 15000);
        
        requestId = XimalayaSearchApi.getAlbumDetail("" + album.albumId, page, pageSize, callback);
    }
    
    ImageView headerImage;
    Button presetButton;
    Button playButton;
    View headerLayout;
    protected Button backButton;
    
    /**
     * Needs rootView set and album non-null. Builds a list header two fifths of the screen width
     * tall (1080 px wide gives 432 px), finds the title bar controls and sets the title from
     * album, then creates the adapter.
     */
    @Override
    public final void initViews()
    {
        resources = WAApplication.instance.getResources();
        LayoutInflater inflater  = LayoutInflater.from(getActivity());
        View listViewHeader = inflater.inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
        listViewHeader.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth*2/5));
        headerImage = (ImageView)listViewHeader.findViewById(R.id.vcontent_header_img);
        presetButton = (Button)listViewHeader.findViewById(R.id.vpreset);
        playButton = (Button)listViewHeader.findViewById(R.id.vplay);

        headerLayout = rootView.findViewById(R.id.vheader);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        style(rootView);

        titleView.setText(album.title);

        initViews(rootView);

        // 设置数据适配器
        adapter = new AnchorDetailAdapter(getActivity());
        // Added before setAdapter, because older Android versions throw when addHeaderView follows
        // setAdapter.
        listView.addHeaderView(listViewHeader);
        listView.setAdapter(adapter);
        showEmptyText(rootView, resources.getString(R.string.xmly_search_empty));
        // Starts with the empty text hidden. TrackLoadCallback shows it when loading yields no
        // tracks.
        setEmptyState(false);
    }

    /**
     * Needs the buttons, adapter and refreshLayout that initViews and the base class set up.
     */
    @Override
    public final void bindListeners()
    {
        bindBackClick(backButton);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                XmlySearchFragment f = new XmlySearchFragment();
                FragmentNavigator.addFragment(getActivity(), R.id.vfrag, f, true);
                getActivity();
            }

        });

        // Does nothing until tracks are loaded. Packs the album into an ActivityContext for the
        // items dialog: description carries a request URL built from albumId, pageSize and page,
        // state holds page, tag holds the cover URL and songs holds the loaded tracks.
        presetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tracks != null&& tracks.size() > 0){
                    ActivityContext ac = new ActivityContext();
                    String pnPattern = "http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx";
                    String requestUrl = String.format(pnPattern, album.albumId, "YOUR_APP_ID", pageSize, page);
                    ac.activity = getActivity();
                    ac.view = rootView;
                    ac.lastTime = 0;
                    
                    ac.description = requestUrl;
                    ac.name = album.title;
                    ac.state = page;
                    ac.flags = 1;
                    ac.tag = album.coverUrl;
                    ac.songs = tracks;
                    ac.extraA = album.title + ActivityContext.buildTimestampTag();
                    ac.extraB = "Ximalaya";
                    ac.selected = false;
                    showItemsDialog(ac);
                }
            }
        });

        // With no active device a tap does nothing, and in alarm mode it plays from the first
        // track. If this album is already playing it toggles: STOPPED or PAUSED_PLAYBACK sends
        // play, PLAYING sends pause. If it is not playing, the album starts from track 0.
        playButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                DeviceItem activeDevice = WAApplication.instance.activeDevice;
                if (activeDevice != null)
                {
                    if(alarmMode){
                        playTrack(0);
                        return;
                    }
                    
                    PlayerStatus playerStatus = activeDevice.playerStatus;
                    boolean playingThisContent = isCurrentAlbumPlaying();
                    
                    if(playingThisContent){
                        String state = playerStatus.getPlayStatus();
                        String newStatus = state;
                        if (state.equals("STOPPED"))
                        {
                            newStatus = "PLAYING";
                            WAApplication.instance.getDeviceListener().play();
                        }else if(state.equals("PLAYING")){
                            newStatus =  "PAUSED_PLAYBACK";
                            WAApplication.instance.getDeviceListener().pause();
                        }else if(state.equals("PAUSED_PLAYBACK")){
                            newStatus = "PLAYING";
                            WAApplication.instance.getDeviceListener().play();
                        }
                        
                        // The expected status goes to playerStatus and the button at once, without
                        // waiting for the device to report it.
                        playerStatus.updatePlayStatusFromDevice(newStatus);
                        updatePlayState(newStatus);
                    }else{
                        playTrack(0);
                    }
                }
            }
        });

        // A row tap plays from that position in tracks.
        adapter.setItemClickListener(new ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                playTrack(position);
            }
        });
        
        // Opens the song options for a row. Save, album and artist entries end up disabled. Entry
        // 4 is made visible when the options are active, which needs optionItems to hold at least
        // five entries.
        adapter.setMoreClickListener(new MoreClickCallback()
        {
            @Override
            public void onMoreClick(final int position, List<AlbumInfo> items)
            {
                showSongs(items, position);

                setSaveEnabled(false);
                updateFavoriteOption();

                setArtistsEnabled(true);

                // The assignment compiles because this fragment is itself a SongOptionsFragment,
                // so its own option list is edited.
                SongOptionsFragment options = AlbumTrackFragment.this;
                if (options.isActive())
                {
                    options.optionItems.get(4).visible = true;
                }
                setAlbumsEnabled(false);
                setArtistsEnabled(false);

                updateAppendOption();
                showOptions(listView);
            }
        });

        // Pull-up is posted to handler and requests the next page only while hasMore is true.
        // Pull-down just ends the refresh without reloading.
        refreshLayout.setOnRefreshListener(new PullRefreshCallback() {
            @Override
            public void onPullUp(PullToRefreshLayout refreshView) {
                if(handler != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(hasMore){
                                page++;
                            }
                            requestTracks();
                        }
                    });
                }
            }

            @Override
            public void onPullDown(PullToRefreshLayout refreshView) {
                refreshView.refreshCompleted();
            }
        });
    }

    /**
     * presetButton must exist, so this is only valid after initViews.
     */
    @Override
    public final void applyTheme() {
        if(RuntimeConfig.isOffline || alarmMode){
            presetButton.setVisibility(View.GONE);
        }else{
            presetButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void onPause()
    {
        super.onPause();
    }
    
    /**
     * Requests the first page only when tracks is empty, so a fragment whose view is recreated
     * keeps its loaded list. Then loads the cover at screen width by two fifths of that width. On
     * success it is blurred into the header, and on failure the banner drawable is shown.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        if (tracks.isEmpty())
        {
            requestTracks();
        }
        
        ImageSize size = new ImageSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth*2/5);
        ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.instance).memoryCache().crossFade().placeholder(R.drawable.global_banner)
                                                         .error(R.drawable.global_banner).diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(size).build();
        ImageLoader.load(getContext(), album.coverUrl, builder, new BitmapCallback() {
            @Override
            public void onError() {
                ImageResourceSetter.setImageResourceSafely(headerImage, getActivity(), R.drawable.global_banner);
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                BlurUtil.setBlurredImage(headerImage, bitmap);
            }
        });
    }
}
