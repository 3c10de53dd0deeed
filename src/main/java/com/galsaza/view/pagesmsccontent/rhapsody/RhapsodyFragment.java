package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodySearchAlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchArtistAdapter;
import com.galsaza.rhapsody.StationAdapter;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

import config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Napster Fragment
 */
public final class RhapsodyFragment extends RhapsodyContentFragment
{
	View headerView;
    Button backButton = null;
    TextView titleView = null;
    Button moreButton = null;

    View headerLayout = null;
    Button optionButton = null;
    Button presetButton = null;
    Button playButton = null;
    ImageView headerImage = null;

    LayoutInflater inflater = null;

    /**
     * Operating mode, selects which kind of items is listed
     */
    int mode = -1;

    /**
     * adapter for listing tracks
     */
    TrackAdapter trackAdapter = null;

    /**
     * Contains the items to be displayed in the listview
     */
    List<Track> tracks = null;

    /**
     * Adapter for displaying artist content
     */
    RhapsodySearchArtistAdapter artistAdapter = null;

    /**
     * Contains artist domain items to be displayed
     */
    List<Artist> artists = null;

    /**
     * Adapter for album mode
     */
    RhapsodySearchAlbumAdapter albumAdapter = null;

    /**
     * Contains album domain items to be displayed
     */
    List<Album> albums = null;

    /**
     * The artist category the currently displayed albums belong to
     */
    public Artist category = null;

    /**
     * The parent fragment for acting as the return location of the currently
     * displayed fragment
     */
    private RhapsodyFragment parentFragment = null;

    /**
     * Station Adapter
     */
    StationAdapter stationAdapter = null;

    /**
     * station domain items
     */
    List<RhapsodyArtistItem> stations = null;

    /**
     * Listener passed to the track adapter
     */
    TrackSelectListener adapterListener;

    ItemSelectListener pageCallback;

    /**
     * Callback for loading album lists
     */
    FavoriteTracksCallback albumCallback;

    /**
     * listener on item clicks
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * generic click listener
     */
    View.OnClickListener clickListener = new HeaderClickListener(this);

    /**
     * flag for indicating if the content is being refreshed
     */
    boolean refreshing = false;

    /**
     * Current page being displayed
     */
    int page = 0;

    /**
     * Map for keeping track of the number of items on each displayed page
     */
    Map<Integer, Integer> pageSizes = new HashMap();

    /**
     * refresh listener for handling pull-to-refresh actions
     */
    com.pulltorefresh.library.view.t refreshListener = new RefreshListener(this);

    /**
     * callback for loading tracks
     */
    PagedCallback loadCallback = null;

    /**
     * callback for fetching radio stations
     */
    RadioStationsCallback stationCallback = null;

    /**
     * call back for fetching favorite artists (my artists)
     */
    FavoriteArtistsCallback artistCallback = null;

    /**
     * Sets the parent fragment and the artist whose albums are displayed
     *
     * @param f   The parent fragment
     * @param cat The artist category
     */
    public final void setParent(final RhapsodyFragment f, final Artist cat)
    {
        // loadArtistAlbums reads the artist. onArtistSelected continues with the parent after this
        // page is popped.
        this.category = cat;
        this.parentFragment = f;
    }

    /**
     * Set the operating mode of this fragment. The fragment displays different
     * types of items based on the mode e.g. favorites, artists, albums etc.
     *
     * @param m The operating mode
     */
    public final void setMode(int m)
    {
        // Set this before the view is first created: onCreateView applies the title from the mode
        // only once.
        this.mode = m;
    }

    @Override
    public final void applyTheme()
    {
        // Modes are 0 favorite tracks, 1 listening history, 2 tracks, 3 artists, 4 albums, 5
        // albums of one artist and 6 stations. Any other mode, including the initial -1, leaves
        // the title as it is.
        if (mode == 0)
        {
            this.titleView.setText(this.resources.getString(R.string.favorite_tracks).toUpperCase());
        } else if (mode == 1)
        {
            this.titleView.setText(this.resources.getString(R.string.listening_history).toUpperCase());
        } else if (mode == 2)
        {
            this.titleView.setText(this.resources.getString(R.string.Tracks).toUpperCase());
        } else if (mode == 3)
        {
            this.titleView.setText(this.resources.getString(R.string.Artists).toUpperCase());
        } else if (mode == 4)
        {
            this.titleView.setText(this.resources.getString(R.string.Albums).toUpperCase());
        } else if (mode == 6)
        {
            this.titleView.setText(this.resources.getString(R.string.stations).toUpperCase().toUpperCase());
        } else if (mode == 5)
        {
            this.titleView.setText(this.resources.getString(R.string.Albums).toUpperCase());
        }
    }

    @Override
    public final void setupListeners()
    {
        // setupViews must run first. These fields stay null until it has found the views.
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public final void setupViews()
    {
        this.contentView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        this.headerView = this.contentView.findViewById(R.id.vheader);
        this.headerView.setVisibility(View.VISIBLE);

        backButton = (Button) this.contentView.findViewById(R.id.vback);
        titleView = (TextView) this.contentView.findViewById(R.id.vtitle);
        moreButton = (Button) this.contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        this.style(this.contentView);

        // setupListeners, onResume and initHeader use listView, so it must be assigned here before
        // any of them runs.
        this.listView = (PTRListView) this.contentView.findViewById(R.id.vlist);
        this.listView.getRefreshableView().setDivider(
                new ColorDrawable(this.resources.getColor(R.color.vlist_sperator_gray)));

        this.listView.getRefreshableView().setDividerHeight(
                this.resources.getDimensionPixelSize(R.dimen.page_margin_width));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Create the content view for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        // The view is inflated and wired only once. Later calls return the same contentView.
        // setupViews must run before setupListeners and applyTheme, which use the views it finds.
        if (this.contentView == null)
        {
            this.contentView = inflater.inflate(
                    R.layout.frag_rhapsody_listview, null);
            // initHeader inflates the header later with this inflater.
            this.inflater = LayoutInflater.from(this.getActivity());
            this.setupViews();
            this.setupListeners();
            this.applyTheme();
        }

        return this.contentView;
    }

    /**
     * Removes the given track from the displayed list when the list mode matches
     */
    @Override
    protected final void onTrackSelected(Track track, int mode)
    {
        // remove item from the list
        if ((this.mode == mode) && (this.tracks != null) && (this.tracks.size() != 0))
        {
            // remove every entry with the same key
            for (int i = tracks.size() - 1; i >= 0; --i)
            {
                // The loop walks backwards, so removing an entry never shifts one that has not
                // been checked yet. Every entry with the key is dropped.
                if (this.tracks.get(i).key.equals(track.key))
                {
                    this.tracks.remove(i);
                }
            }

            // The adapter is updated before the header. An emptied list hides the header and shows
            // the empty-state text.
            trackAdapter.setTracks(this.tracks);
            this.updateHeader();


            if (this.mode == 2)
            {
                // Mode 2 reloads at once from offset 0. Favorites wait 2000 ms in ReloadTask,
                // which also starts at offset 0.
                this.loadPage(0, false);
            } else if (this.mode == 0)
            {
                // reload the favorites after a short delay
                this.handler.postDelayed(new ReloadTask(this), 2000L);
            }
        }
    }

    @Override
    protected final void onArtistSelected(RhapsodyArtistItem item)
    {
        // remove item from the list
        if ((this.mode == 6) && (this.stations != null) && (this.stations.size() != 0))
        {
            // remove every entry with the same id
            for (int i = this.stations.size() - 1; i >= 0; --i)
            {
                // Stations match by id, and the backward walk removes every copy.
                if (this.stations.get(i).id.equals(item.id))
                {
                    this.stations.remove(i);
                }
            }

            // An emptied list shows the prompt to save stations. In both branches the adapter then
            // gets the list again, and a fresh fetch of all stations follows.
            if (this.stations.size() == 0)
            {
                stationAdapter.setItems((List<RhapsodyArtistItem>) null);
                this.showEmptyView(contentView, true,
                        this.resources.getString(R.string.save_radio_stations_for_quick_access));
            } else
            {
                this.showEmptyView(contentView, false, null);
            }
            stationAdapter.setItems(this.stations);
            this.loadStations();
        }
    }

    @Override
    protected final void onAlbumSelected(Album album)
    {
        // Walks up the chain of parent pages. A mode 5 page pops one back stack entry and hands
        // over to its parent. The walk stops at the first mode 4 or mode 3 page, which reloads its
        // list, or at any other mode or a missing parent. Example: artists (3), then one artist's
        // albums (5): one entry is popped, then the artist list reloads.
        RhapsodyFragment f = this;
        boolean unknownParent = true;

        while (unknownParent)
        {
            if (f.mode == 4)
            {
                // reload the library albums
                f.loadAlbumList();
                unknownParent = false;
            } else if (f.mode == 5)
            {
                // go back and continue with the parent
                FragmentActivity activity = f.getActivity();
                if ((activity != null) && (activity.getSupportFragmentManager() != null))
                {
                    activity.getSupportFragmentManager().popBackStack();
                }

                if (f.parentFragment != null)
                {
                    f = f.parentFragment;
                } else
                {
                    unknownParent = false;
                }
            } else if (f.mode == 3)
            {
                f.loadArtistList();
                unknownParent = false;
            } else
            {
                unknownParent = false;
            }
        }

    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // track lists load further pages when pulled from the end
        if ((this.mode == 0) || (this.mode == 2))
        {
            // Only the paged track lists (modes 0 and 2) get pull-from-end loading. It is set
            // again on every resume.
            this.listView.setJustScrolling(false);
            this.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
            this.listView.setOnRefreshListener(this.refreshListener);
        }
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);

        // Only the fragment-hide event is handled. The work is posted to the handler rather than
        // run inside this observer call.
        if (data instanceof MenuEvent)
        {
            MenuEvent e = (MenuEvent) data;
            if (e.getType() == EventType.TYPE_FRAGMENT_HIDE)
            {
                this.handler.post(new ListRefreshRunnable(this));
            }
        }
    }

    /**
     * Creates the list header with artwork, preset and play buttons and
     * attaches the track adapter
     */
    void initHeader()
    {
        // Each call adds one more header row to the list. The header takes the full screen width
        // and the px150 dimension as its height.
        this.headerLayout = this.inflater.inflate(R.layout.rhapsody_header_layout, null);
        this.headerLayout.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth,
                this.resources.getDimensionPixelOffset(R.dimen.px150)));
        this.headerImage = (ImageView) this.headerLayout.findViewById(R.id.vcontent_header_img);
        this.optionButton = (Button) this.headerLayout.findViewById(R.id.voption);
        this.optionButton.setVisibility(View.GONE);
        this.presetButton = (Button) this.headerLayout.findViewById(R.id.vpreset);
        this.presetButton.setOnClickListener(this.clickListener);
        this.playButton = (Button) this.headerLayout.findViewById(R.id.vplay);
        this.playButton.setOnClickListener(this.clickListener);
        if (AppConfig.hidePreset || this.alarmMode)
        {
            // move the play button to the place of the hidden preset button
            this.presetButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.playButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = this.resources.getDimensionPixelSize(R.dimen.px40);
            this.playButton.setLayoutParams(layoutParams);
        }
        // The header is added before setAdapter. Older ListView versions reject a header added
        // after the adapter is set.
        this.listView.getRefreshableView().addHeaderView(this.headerLayout);
        this.trackAdapter = new TrackAdapter(this);
        this.trackAdapter.setEnabled(this.alarmMode);
        // The listener is created once and shared by every track adapter built afterwards.
        if (this.adapterListener == null)
        {
            this.adapterListener = new TrackSelectListener(this);
        }
        this.trackAdapter.setPageListener(this.adapterListener);
        this.listView.setAdapter(this.trackAdapter);
    }

    /**
     * Initiate an asynchronous loading of a page of favorite tracks
     *
     * @param pos    Starting index of the items
     * @param append Passed on to the loader
     */
    void loadFavoritesPage(int pos, boolean append)
    {
        // Requests hold 100 items and pos is an item offset, so the third page starts at pos 200.
        // loadCallback is created lazily and shared by all track loads.
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.loadCallback == null)
        {
            this.loadCallback = new PagedCallback(this);
        }
        MusicServiceApi.getMemberFavoriteTracks(this.sourceName,
                100,
                pos,
                this.loadCallback,
                append);
    }

    /**
     * Initiate an asynchronous loading of the listening history
     */
    void loadListeningHistory()
    {
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.loadCallback == null)
        {
            this.loadCallback = new PagedCallback(this);
        }
        // No paging arguments are sent. The callback is the same one the paged loads use.
        MusicServiceApi.getListens(this.sourceName, this.loadCallback);
    }

    /**
     * Initiate an asynchronous loading of the albums of the current artist
     */
    void loadArtistAlbums()
    {
        // Without an artist from setParent, nothing is requested and no loading toast is shown.
        if (this.category != null)
        {
            this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
            if (this.albumCallback == null)
            {
                this.albumCallback = new FavoriteTracksCallback(this);
            }
            MusicServiceApi.getLibraryArtistAlbums(this.sourceName, this.category.id, this.albumCallback);
        }
    }

    /**
     * Switches the play button to the current player state
     *
     * @param tracks The list of tracks
     * @return true if player is playing from the list of tracks false otherwise
     */
    boolean handleTrackListPlayback(List<Track> tracks)
    {
        boolean match = false;

        // Returns false and leaves the button alone when there is no active device or the player
        // source does not contain "Rhapsody". For a null or empty list the button is set for
        // STOPPED, and false is still returned.
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null)
        {
            return match;
        }

        PlayerStatus ps = device.playerStatus;
        String source = ps.getSource();
        if (source.contains("Rhapsody"))
        {
            if ((tracks != null) && (tracks.size() != 0))
            {
                for (int i = 0; i < tracks.size(); ++i)
                {
                    // One track of the list being current is enough to treat the whole list as the
                    // one playing.
                    if (this.isCurrentRhapsodyTrack(tracks.get(i).key))
                    {
                        match = true;
                        break;
                    }
                }

                if (match)
                {
                    this.updatePlayButton(ps.getPlayStatus());
                }
            } else
            {
                this.updatePlayButton("STOPPED");
            }
        }

        return match;
    }

    /**
     * play track at a given index from the current track list view
     *
     * @param index Location of the item to be played
     */
    void playTrack(int index)
    {
        if (this.showUpgradeDialogIfExpired())
        {
            return;
        }

        // Bounds are checked against the whole loaded list, before the index is reduced to a
        // page-relative one.
        if ((index < 0) || (index >= this.tracks.size()))
        {
            return;
        }

        // find the page holding the item and the real index of the item within it
        int trackPage = this.page;
        for (int i = 1; i < this.page; ++i)
        {
            // Subtracts the sizes of the earlier pages. If pages 1 and 2 held 100 each and page 3
            // holds 40, list index 230 becomes 30 on page 3 and list index 50 stays 50 on page 1.
            // Every page up to the one holding the item needs an entry in pageSizes, or unboxing
            // the missing value throws.
            if (index < this.pageSizes.get(i))
            {
                trackPage = i;
                break;
            }
            index -= this.pageSizes.get(i);
        }

        org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        item.source = "Rhapsody";
        // The offset is that of the page holding the item: page 3 gives (3 - 1) * 100 = 200. Mode
        // 1 has no offset. Other modes set no URL or title here.
        if (mode == 0)
        {
            int offset = (trackPage - 1) * 100;
            item.searchUrl = String.format("https://api.rhapsody.com/v1/me/favorites?limit=%s&offset=%s",
                    100, offset);
            item.name = "Napster favorite tracks";
        } else if (mode == 2)
        {
            int offset = (trackPage - 1) * 100;
            item.searchUrl = String.format("https://api.rhapsody.com/v1/me/library/tracks?limit=%s&offset=%s",
                    100, offset);
            item.name = "Napster my tracks";
        } else if (mode == 1)
        {
            item.searchUrl = String.format("https://api.rhapsody.com/v1/me/listens");
            item.name = "Napster listening history";
        }

        Log.i("RHAPSODY", "index: " + index);

        if (this.alarmMode)
        {
            this.playItemAsAlarm(item, index);
        } else
        {
            List<AlbumInfo> albumInfoList = new ArrayList<AlbumInfo>();
            // The queue holds one placeholder per item of the page holding the item only. Playback
            // starts at the page-relative index.
            for (int i = 0; i < this.pageSizes.get(trackPage); i++)
            {
                albumInfoList.add(new AlbumInfo());
            }

            QueueUtils.playQueueFrom(item, albumInfoList, index);
            this.startLoadingTimeout();
        }
    }

    void playItemAsAlarm(org.teleal.cling.support.c.a.b.d.SourceItemBase item, int index)
    {
        org.teleal.cling.support.c.a.e.MediaResource res = new org.teleal.cling.support.c.a.e.MediaResource();
        res.searchUrl = item.searchUrl;
        // The index becomes one-based, so 0 is stored as 1. A negative index, as passed for
        // stations, leaves the field at its default.
        if (index >= 0)
        {
            res.lastPlayIndex = index + 1;
        }

        KeyValueItem playItem = new KeyValueItem("Rhapsody", res);
        playItem.setTitle(item.name);
        // The cast requires the host to be AlarmMusicSelectActivity whenever alarm mode is on. The
        // activity is closed after the choice is published.
        AlarmMusicSelectActivity parent = (AlarmMusicSelectActivity) getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(playItem);
        parent.finish();
    }

    /**
     * Shows the play button image matching the given playback state
     */
    void updatePlayButton(String status)
    {
        // Does nothing in alarm mode. STOPPED and PAUSED_PLAYBACK share one image, and any other
        // status leaves the button unchanged.
        if (!this.alarmMode)
        {
            if (status.equals("STOPPED"))
            {
                this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            } else if (status.equals("PLAYING"))
            {
                this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            } else if (status.equals("PAUSED_PLAYBACK"))
            {
                this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            }
        }
    }

    /**
     * Initiate an asynchronous loading of a page of tracks
     *
     * @param pageNum The page to be loaded (starting index of the items)
     */
    void loadPage(int pageNum, boolean append)
    {
        // pageNum is sent as an item offset with 100 items per request. RefreshListener passes
        // page * 100, which is 200 for page 2, and onTrackSelected passes 0.
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.loadCallback == null)
        {
            this.loadCallback = new PagedCallback(this);
        }
        MusicServiceApi.getMemberLibraryTracks(this.sourceName,
                100,
                pageNum,
                this.loadCallback,
                append);

    }

    /**
     * Always fetches the whole station list. The callback is created once and reused.
     */
    final void loadStations()
    {
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.stationCallback == null)
        {
            this.stationCallback = new RadioStationsCallback(this);
        }

        MusicServiceApi.getLibraryStations(this.sourceName, this.stationCallback);
    }

    /**
     * Initiate an asynchronous loading of the library album list
     */
    final void loadAlbumList()
    {
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.albumCallback == null)
        {
            this.albumCallback = new FavoriteTracksCallback(this);
        }
        MusicServiceApi.getLibraryAlbums(this.sourceName, this.albumCallback, true);
    }

    /**
     * Initiate an asynchronous operation to load the user's favorite artists
     */
    final void loadArtistList()
    {
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        if (this.artistCallback == null)
        {
            this.artistCallback = new FavoriteArtistsCallback(this);
        }

        MusicServiceApi.getLibraryArtists(this.sourceName, this.artistCallback);
    }

    @Override
    protected final void onEmptyAction()
    {
        super.onEmptyAction();
        this.showLoadingToast(this.resources.getString(R.string.loading), 5000L);
        // The reload runs 150 ms later on the handler, after the loading toast is shown.
        this.handler.postDelayed(new ContentModeRunnable(this), 150L);
    }

    final void updateHeader()
    {
        // Null and empty lists are treated alike: default artwork, the empty-state prompt, and a
        // header hidden with INVISIBLE so its row keeps its height.
        if ((this.tracks == null) || (this.tracks.size() == 0))
        {
            ImageResourceSetter.setImageResourceSafely(this.headerImage, this.getActivity(),
                    R.drawable.defaultrahpsodyartwork_002);
            this.headerLayout.setVisibility(View.INVISIBLE);
            this.showEmptyView(contentView, true,
                    (this.resources.getString(R.string.add_to_favorite_tracks_for_quick_access)));
        } else
        {
            this.headerLayout.setVisibility(View.VISIBLE);
            this.showEmptyView(contentView, false, null);
            // Artwork comes from the album of the first track only.
            String albumUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1",
                    this.tracks.get(0).album.id);
            this.loadArtwork(this.headerImage, albumUrl);
        }
    }
}
