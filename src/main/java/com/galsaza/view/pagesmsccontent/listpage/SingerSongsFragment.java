/*
 * Shows one singer's songs in a pull-to-refresh list under a banner header and a tab header, loads
 * them page by page from MusicApi, and plays the list on the active device. The TrackInfo given to
 * setSong supplies the fetch key in its duration field, the title, and the banner image URI in its
 * artist field. onCreate marks a first load; onActivityCreated then installs a SearchResultAdapter
 * and either starts loadSongs or, when the view is rebuilt, restores the songs cached by onPause
 * or onStop. Replies arrive through loadCallback and detailCallback, and every UI change is posted
 * through the shared handler, whose queue appendSongs and loadSongs clear before posting.
 * initListeners wires buttons, tab groups and the list to listener objects that reach back into
 * these package-private members.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.AlbumsListener;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumDetail;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.track.TrackInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BaseFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class SingerSongsFragment extends BaseFragment {

    Button backButton;

    TextView titleView;

    Button presetButton;
    
    ImageView headerImage;

    Button playButton;


    /** 歌手歌曲列表视图 */
    PTRListView listView;

    TextView emptyLabel = null;

    /**
     * The page number passed to fetchSingerSongs and to buildSingerSongsUrl for presets. It starts
     * at 1 and survives recreation under the "mSearchPage" bundle key.
     */
    int searchPage = 1;

    int page = 1;
    /**
     * Guards loadSongs and loadAlbums against sending a second request while one is outstanding,
     * because both methods share this flag.
     */
    boolean loading = false;

    /**
     * True from onCreate until onActivityCreated has started the first fetch. When it is false,
     * the rebuilt view shows cachedSongs instead of fetching again.
     */
    private boolean firstLoad = false;

    /**
     * Holds the adapter's songs as saved in onPause and onStop; while it is null, nothing is
     * restored.
     */
    List<AlbumInfo> cachedSongs = null;

    /**
     * Created with the fragment. UI work posted here runs in post order, and appendSongs and
     * loadSongs discard everything still queued before they post.
     */
    Handler handler = new Handler();

    final private int pageSize = 50;

    /**
     * loadSongs stops fetching once this count equals totalPages and is not zero. For example, 3
     * of 3 posts NoMoreResultsRunnable, while 0 of 0 still fetches the first page.
     */
    int loadedPages = 0;
    /** 0 for the song tab, 1 for the album tab. */
    int currentTab = 0;
    /** Songs reported by the server and songs received so far. */
    int totalCount = 0;
    int loadedCount = 0;
    /** Albums of the singer, loaded when the album tab is first shown; empty until then. */
    List<AlbumInfo> albums = new ArrayList<AlbumInfo>();
    boolean hasMoreAlbums = false;

    int totalPages = 0;

    /**
     * Copied into the preset that addToPreset builds.
     */
    int flags = 0;

    private View songTabHeader = null;

    /**
     * A tab bar pinned outside the list. initView hides it, and HeaderScrollListener shows it once
     * the in-list tab header has scrolled away.
     */
    LinearLayout tabLayout = null;

    RadioGroup songTabGroup = null;

    RadioGroup songInfoGroup = null;

    RadioButton songRadio = null;

    RadioButton albumRadio = null;

    /**
     * Set by appendSongs: true when the last batch held at least one convertible song, even if
     * every one of them was a duplicate.
     */
    boolean hasMore = false;

    /**
     * Reset by clearSearchState when a song page fails.
     */
    boolean pending = false;

    int offset = 0;

    /**
     * The songs already held; appendSongs checks new entries against this list but builds a copy
     * rather than changing it.
     */
    List<AlbumInfo> songs = new ArrayList<AlbumInfo>();

    List<AlbumInfo> pendingSongs = new ArrayList<AlbumInfo>();

    /** 资源文件对象 */
    private Resources resources = null;

    /**
     * Receives the album list that loadAlbums requests.
     */
    AlbumsListener loadCallback = new ListLoadCallback(this);

    /**
     * Receives each song page that loadSongs requests.
     */
    PagedSongsListener detailCallback = new SingerSongsCallback(this);

    /** 歌手、歌曲列表项 */
    TrackInfo singer = null;

    public SingerSongsFragment() {
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh, empty adapter is installed on every call, so a rebuilt view only shows songs if
        // cachedSongs is copied back below.
        SearchResultAdapter newAdapter = new SearchResultAdapter(getActivity());
        newAdapter.setItemClickListener(new ItemClickHandler(this));
        newAdapter.setItemMenuListener(new ItemSelectionCallback(this));
        listView.setAdapter(newAdapter);
        loading = false;


        // Read back through getSongAdapter, because once headers exist the list wraps this adapter
        // in a HeaderViewListAdapter.
        SearchResultAdapter songAdapter = this.getSongAdapter();
        
        if (songAdapter != null) {
            if (!firstLoad) {
                if (cachedSongs != null) {
                    songAdapter.setSongs(cachedSongs);
                    songAdapter.notifyDataSetChanged();
                }
                if (handler != null) {
                    handler.post(new EmptyViewUpdater(this));
                }
            } else {
                setContentVisible(true);
                
                // This record only carries the banner URI: the singer's fields are copied in, with
                // the TrackInfo's artist value used as the image address and albumId fixed at 0.
                AlbumInfo albumInfo = new AlbumInfo(); 
                albumInfo.singerId =singer.duration;
                 albumInfo.artist = singer.title ;
                 albumInfo.creator = albumInfo.artist;
                 albumInfo.albumArtUri = singer.artist ;
                 albumInfo.albumId = 0;
              
                
                // The default banner is set up front and is also the placeholder and error image,
                // so the header always has an image while the cover loads or if it fails.
                headerImage.setImageResource(R.drawable.global_banner);
                 // The requested image is sized to the full screen width and the
                 // ttpod_header_height dimension, then center-cropped to that box.
                 ImageSize imageSize = new ImageSize(WAApplication.instance.screenWidth, (int)getResources().getDimension(R.dimen.ttpod_header_height));
                

                ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.DEFAULT).centerCrop().crossFade()
                        .placeholder(Integer.valueOf(R.drawable.global_banner))
                        .error(Integer.valueOf(R.drawable.global_banner))
                        .diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                        .size(imageSize)
                        .build();
                ImageLoader.load(getContext(), albumInfo.albumArtUri, builder, new CoverImageCallback(this));
                
                listView.setMode(p.PULL_FROM_END);
                listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(0xffffffff));
                titleView.setText(singer.title.toUpperCase());
                // Cleared before loadSongs so that a later onActivityCreated on this same instance
                // restores cachedSongs instead of fetching again.
                firstLoad = false;
                loadSongs();
            }
        }

    }

    @Override
    public void applyColors() {
        if (config.AppConfig.presetHidden) {
            presetButton.setVisibility(View.GONE);
        } else {
            presetButton.setVisibility(View.VISIBLE);
        }

        RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.vcontent);
        songInfoGroup.setBackgroundColor(resources.getColor(R.color.black));
        songTabGroup.setBackgroundColor(resources.getColor(R.color.content_bg));
        rl.setBackgroundColor(resources.getColor(R.color.content_bg));
        emptyLabel.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    

    /**
     * Posts the playback icon for the list and redraws its rows. If songs are listed but there is
     * no active device, it returns before notifyDataSetChanged; with an empty list it only
     * redraws.
     */
    public void refreshPlayState() {
        SearchResultAdapter songAdapter = getSongAdapter();
        if (songAdapter != null) {
            List<AlbumInfo> local = songAdapter.getSongs();
            if (local.size() > 0) {
                DeviceItem device = WAApplication.instance.activeDevice;
                if (device == null) {
                    return;
                }

                PlayerStatus status = device.playerStatus;

                // The device's reported status is shown only when the device is playing a track
                // from this list; in every other case the icon is forced to STOPPED.
                if (this.isPlayingItem()) {
                    String state = status.getPlayStatus();
                    handler.post(new PlaybackIconRunnable(this, state));
                } else {
                    handler.post(new PlaybackIconRunnable(this, "STOPPED"));
                }

            }

            songAdapter.notifyDataSetChanged();
        }
    }

    /** 把当前歌手的歌曲列表添加为预置 */
    void addToPreset() {
        SearchResultAdapter songAdapter = getSongAdapter();
        if (songAdapter != null) {
            List<AlbumInfo> local = songAdapter.getSongs();
            // Only a non-empty list is saved. The preset stores the URL for the current
            // searchPage, the singer title as its name, the artist value as its tag and the listed
            // songs; extraA appends buildTimestampTag() to the title.
            if (local != null && local.size() > 0) {
                ActivityContext preset = new ActivityContext();
                String url = MusicApi.buildSingerSongsUrl(singer.duration, searchPage);
                preset.activity = getActivity();
                preset.view = rootView;
                preset.lastTime = 0L;
                preset.description = url;
                preset.name = singer.title;
                preset.state = searchPage;
                preset.flags = flags;
                preset.tag = singer.artist;
                preset.songs = local;
                preset.extraA = singer.title + ActivityContext.buildTimestampTag();
                preset.extraB = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                preset.selected = false;
                new PresetEditFragment().onAddPreset(preset);
            }
        }
    }

    /** 当前列表正在播放时切换播放/暂停，否则从头播放该列表 */
    void togglePlay() {
        SearchResultAdapter songAdapter = getSongAdapter();
        if (songAdapter != null) {
            DeviceItem device = WAApplication.instance.activeDevice;
            // Nothing happens when there is no adapter or no active device.
            if (device != null) {
                PlayerStatus status = device.playerStatus;
                // If this list owns the current track, the play button toggles: STOPPED and
                // PAUSED_PLAYBACK start playback and PLAYING pauses. Any other state is left
                // unchanged and simply re-posted. The new state is written to PlayerStatus
                // immediately, so the icon does not wait for the device to report it.
                if (isPlayingItem()) {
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
                    status.updatePlayStatusFromDevice(state);
                    handler.post(new PlaybackIconRunnable(this, state));
                } else {
                    // Otherwise the whole list is queued from index 0 under the singer's title
                    // with an empty search URL, and the bottom player panel is expanded when the
                    // host is a MusicContentPagersActivity.
                    org.teleal.cling.support.c.a.b.d.SourceItemBase queue = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    queue.name = singer.title;
                    queue.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                    queue.searchUrl = "";
                    queue.radio = false;
                    QueueUtils.playQueueFrom(queue, songAdapter.getSongs(), 0, new Object[0]);
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof MusicContentPagersActivity) {
                        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter's contents with list and switches its display mode to pageIndex. The
     * empty state follows whether the list has entries, and a missing adapter counts as empty.
     */
    void showPage(int pageIndex, List list) {
        SearchResultAdapter songAdapter = getSongAdapter();
        if (songAdapter == null) {
            setEmptyState(true);
        } else {
            if (list != null && list.size() > 0) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            songAdapter.setDisplayMode(pageIndex);
            songAdapter.setSongs(list);
            songAdapter.notifyDataSetChanged();
            if (handler != null) {
                handler.post(new EmptyViewUpdater(this));
            }
        }
    }

    /** 加载歌手的专辑 */
    void loadAlbums() {
        // Without a device listener, only the empty label is shown and nothing is fetched. Because
        // the loading flag is shared, an album request is skipped while a song page is loading,
        // and the reverse.
        if (WAApplication.instance.getDeviceListener() == null) {
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            emptyLabel.setVisibility(View.GONE);
            if (!loading) {
                loading = true;
                WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
                MusicApi.fetchSingerAlbums(singer.duration, loadCallback);
            }
        }
    }

    /** Called when a song page fails: no search is pending any more. */
    static void clearSearchState(SingerSongsFragment fragment) {
        fragment.pending = false;
    }

    void postEmptyViewUpdate() {
        if (handler != null) {
            handler.post(new EmptyViewUpdater(this));
        }
    }

    /** 把新取到的歌曲追加到已有列表，按播放地址去重 */
    void appendSongs(List list) {
        // Each detail is converted with AlbumDetail.toAlbumInfo and null results are dropped;
        // hasMore then records whether any song survived.
        List<AlbumInfo> newSongs = new ArrayList<AlbumInfo>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AlbumInfo albumInfo = AlbumDetail.toAlbumInfo((AlbumDetail) list.get(i));
                if (albumInfo != null) {
                    newSongs.add(albumInfo);
                }
            }
        }
        if (newSongs.size() == 0) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // New songs are matched by playUri against the songs held before this call. Example: 3
        // held songs and a batch of 2, one of which repeats a held playUri, give 4 merged songs;
        // the one added song is tagged with SourceNames.TTPOD.
        List<AlbumInfo> merged = new ArrayList<AlbumInfo>(songs);
        List<AlbumInfo> added = new ArrayList<AlbumInfo>();
        int size = merged.size();
        for (AlbumInfo albumInfo : newSongs) {
            boolean found = false;
            for (int i = size - 1; i >= 0; i--) {
                if (albumInfo.playUri.equals(merged.get(i).playUri)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                albumInfo.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                added.add(albumInfo);
            }
        }
        merged.addAll(added);
        // All queued handler work is discarded first, so an older pending sort or empty-view
        // update cannot run after this merged list is posted.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.post(new SortResultsRunnable(this, merged));
        }
    }

    /**
     * Expands the bottom player panel only when the host activity is a MusicContentPagersActivity;
     * with any other host it does nothing.
     */
    void openPlayView() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }

    /**
     * On a first load, this must be called before onActivityCreated, which dereferences singer for
     * the banner, the title and the fetch. Unlike SingerListFragment.setSinger, it accepts null.
     */
    public void setSong(TrackInfo song) {
        singer = song;
    }

    /**
     * Scans the adapter's songs for one whose title, album and artist all equal the device's
     * current track, and returns true at the first match. It returns false when there is no
     * adapter or no active device.
     */
    boolean isPlayingItem() {
        SearchResultAdapter songAdapter = getSongAdapter();
        if (songAdapter != null) {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device == null) {
                return false;
            }

            PlayerStatus status = device.playerStatus;

            List<AlbumInfo> local = songAdapter.getSongs();
            for (int i = 0; i < local.size(); i++) {
                AlbumInfo albumInfo = local.get(i);

                if (status.currentTrack.title.equals(albumInfo.title) && status.currentTrack.album.equals(albumInfo.album)
                        && status.currentTrack.artist.equals(albumInfo.artist)) {
                    return true;
                }
            }
        }

        return false;
    }

    /** 显示歌手的歌曲 */
    final void loadSongs() {
        // Without a device listener, only the empty label is shown and no page is requested.
        if (WAApplication.instance.getDeviceListener() == null) {
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            emptyLabel.setVisibility(View.GONE);
            if (!loading) {
                loading = true;
                WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
                // All pages are already loaded, for example loadedPages 3 and totalPages 3: no
                // request is sent, and NoMoreResultsRunnable is posted after the queue is cleared.
                // Without a handler, the wait message is simply hidden.
                if (loadedPages == totalPages && loadedPages != 0) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.post(new NoMoreResultsRunnable(this));
                    } else {
                        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
                    }
                } else {
                    // Requests page searchPage for the key held in singer.duration; the reply goes
                    // to detailCallback.
                    MusicApi.fetchSingerSongs(singer.duration, this.searchPage, detailCallback);
                }
            }
        }
    }

    /**
     * Returns null until initView has found the list. Adding header views makes the ListView wrap
     * its adapter in a HeaderViewListAdapter, so the inner adapter is unwrapped; in both branches
     * the result is cast to SearchResultAdapter.
     */
    final SearchResultAdapter getSongAdapter() {
        if (listView == null) {
            return null;
        } else {
            if (listView.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter) {
                return ((SearchResultAdapter) ((HeaderViewListAdapter) listView.getRefreshableView().getAdapter())
                        .getWrappedAdapter());
            } else {
                return ((SearchResultAdapter) listView.getRefreshableView().getAdapter());
            }
        }
    }

    @Override
    public void initView() {
        resources = WAApplication.instance.getResources();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
        
        // The banner header is as wide as the screen and two fifths of that tall, using integer
        // division; for example, 1080 px wide gives 432 px tall.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(WAApplication.instance.screenWidth,  WAApplication.instance.screenWidth*2/5);
        
        
        view.setLayoutParams(lp);
        headerImage = (ImageView) view.findViewById(R.id.vcontent_header_img);
        presetButton = (Button) view.findViewById(R.id.vpreset);
        playButton = (Button) view.findViewById(R.id.vplay);
        
        listView = (PTRListView) rootView.findViewById(R.id.vlist);

        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        emptyLabel = (TextView) rootView.findViewById(R.id.vlabelempty);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        // Both views start hidden: the pinned tab bar until the list scrolls past the headers, and
        // the empty label until a load decides.
        tabLayout.setVisibility(View.GONE);
        emptyLabel.setVisibility(View.GONE);
        songInfoGroup = (RadioGroup) rootView.findViewById(R.id.songinfo_radiogroup);
        songRadio = (RadioButton) rootView.findViewById(R.id.radio_song);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_album);

        // Headers are added here, before onActivityCreated sets the adapter; older Android
        // versions reject addHeaderView after setAdapter. Banner first, tab bar second:
        // HeaderScrollListener counts them after the list's pull header.
        listView.getRefreshableView().addHeaderView(view);
        titleView.setText(getString(R.string.title_ttpod));

        songTabHeader = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_ttpod_tab_singer_songs, null);
        songTabGroup = (RadioGroup) songTabHeader.findViewById(R.id.songinfo_radiogroup);
        listView.getRefreshableView().addHeaderView(songTabHeader);
        
        // measure(0, 0) passes unspecified measure specs, so the image works out its natural size
        // before the first layout.
        headerImage.measure(0, 0);
       

      
    }

    @Override
    public void initListeners() {
        listView.setOnRefreshListener(new RefreshListener(this));

        backButton.setOnClickListener(new ListBackClickListener(this));
        presetButton.setOnClickListener(new SecondClickListener(this));
        playButton.setOnClickListener(new FirstClickListener(this));
        songTabGroup.setOnCheckedChangeListener(new FirstTabCheckedListener(this));
        songInfoGroup.setOnCheckedChangeListener(new SecondTabCheckedListener(this));
        listView.getRefreshableView().setOnScrollListener(new HeaderScrollListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ttpod_singer_songs_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only searchPage is restored from the bundle; the song list is not saved. firstLoad is
        // set in every case, so the next onActivityCreated fetches again.
        if (savedInstanceState != null) {
            this.searchPage = savedInstanceState.getInt("mSearchPage");
            loading = false;
        }
        firstLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps a reference to the adapter's current list so a rebuilt view can show it without a
        // new fetch; onStop does the same.
        SearchResultAdapter songAdapter = this.getSongAdapter();
        if (songAdapter != null) {
            cachedSongs = songAdapter.getSongs();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads. loading is reset so that a recreated
        // fragment can issue a new request.
        outState.putInt("mSearchPage", searchPage);
        loading = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        SearchResultAdapter songAdapter = this.getSongAdapter();
        if (songAdapter != null) {
            cachedSongs = songAdapter.getSongs();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only a TYPE_FRAGMENT_HIDE menu event posts a RefreshRunnable; every other event gets
        // only the base handling above.
        if (data instanceof MenuEvent) {
            MenuEvent me = (MenuEvent) data;
            if (me.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                handler.post(new RefreshRunnable(this));
            }
        }
    }

}
