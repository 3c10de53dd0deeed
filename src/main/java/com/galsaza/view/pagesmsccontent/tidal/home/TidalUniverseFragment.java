/*
 * Shows a home page of three sections, playlists, albums and tracks, each with a titled header, a
 * more link and a grid or list bound to its own adapter. onCreateView inflates the layout once and
 * then runs setupViews, setupListeners and applyTheme in that order, because the later steps use
 * view fields that setupViews fills. loadDiscoveryContent picks a discovery entry for each section
 * and requests its page through dataCallback, and showContent reveals each section whose list
 * holds items or shows the empty layout. Taps open a track page for a playlist or album, or play a
 * track, which queues the whole track list or, in alarm mode, sets it as the alarm source. The
 * static counters and sourceIndex are shared by all instances.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalUniverseFragment extends TidalBaseFragment implements Observer {
    /**
     * Passed as the source index to every TidalApi and TidalUrlBuilder call in this class; because
     * it is static, every instance uses the same value.
     */
    static int sourceIndex = 0;
    /**
     * Incremented once per section found in loadDiscoveryContent and not reset anywhere in this
     * class, so it keeps counting across calls and instances.
     */
    static int readyCount = 0;
    static int pendingCount = 0;
    
    Button backButton = null;
    Button moreButton = null;
    TextView titleView = null;
    /**
     * Created with the fragment on the constructing thread's looper; the delayed dismiss tasks and
     * the refresh tasks are posted here.
     */
    Handler handler = new Handler();
    Resources resources = null;
    
    /**
     * Each section wrapper stays hidden until showContent finds items for it.
     */
    LinearLayout playlistsContent = null;
    private RelativeLayout playlistsTitleLayout = null;
    private TextView playlistsGroupTitle = null;
    TextView playlistsMore = null;
    private ExpendGridView playlistsGrid = null;
    
    LinearLayout albumsContent = null;
    private RelativeLayout albumsTitleLayout = null;
    private TextView albumsGroupTitle = null;
    TextView albumsMore = null;
    private ExpendGridView albumsGrid = null;
    
    LinearLayout tracksContent = null;
    private RelativeLayout tracksTitleLayout = null;
    private TextView tracksGroupTitle = null;
    TextView tracksMore = null;
    ExpendListView tracksList = null;
    
    private LinearLayout contentLayout = null;
    private RelativeLayout emptyLayout = null;
    private TextView emptyTextView = null;
    
    /**
     * playTrack searches this list for the tracks entry and indexes it without a null check, so it
     * must be set before any track is tapped.
     */
    List<PlaybackInfo> discoveryItems = null;
    List<TidalMediaItem> playlists = null;
    /**
     * These lists are handed to the adapters as they are, so a click position indexes straight
     * into the matching list.
     */
    List<TidalMediaItem> albums = null;
    List<TidalMediaItem> tracks = null;
    
    TidalAlbumAdapter playlistAdapter = null;
    TidalAlbumAdapter albumAdapter = null;
    TrackListAdapter trackAdapter = null;

    OnTrackMoreListener trackAdapterListener = new TidalTracksLoadCallback(this);

    /**
     * One listener instance is set on the back and more buttons and on all three section more
     * links in setupListeners.
     */
    View.OnClickListener moreClickListener = new TidalSectionClickListener(this);
    DetailCallback loadCallback = new TidalListCallback(this);
    /**
     * Receives each section page requested in loadDiscoveryContent.
     */
    ListCallback dataCallback = new TidalCountCallback(this);
	
	@Override
    public final void applyTheme() {
        // The base theme is applied first, then this page's icons and text colours.
        super.applyTheme();
        int textColor = ThemeColors.textColor;
        int tintColor = ThemeColors.tintColor;
        WAApplication app = WAApplication.instance;
        // Every view used here is filled in setupViews, so this must run after it. Each group icon
        // is wrapped and tinted with the tint colour, and the more icon with the text colour.
        // Bounds are set to the minimum size because setCompoundDrawables draws nothing for a
        // drawable that has no bounds.
        Drawable plistGroupIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_005);
        if (plistGroupIcon != null) {
            plistGroupIcon = DrawableUtils.wrap(plistGroupIcon);
        }
        if (plistGroupIcon == null) {
            plistGroupIcon = null;
        } else {
            DrawableCompat.setTint(plistGroupIcon, tintColor);
        }
        if (plistGroupIcon != null) {
            plistGroupIcon.setBounds(0, 0, plistGroupIcon.getMinimumWidth(), plistGroupIcon.getMinimumHeight());
            this.playlistsGroupTitle.setCompoundDrawables(plistGroupIcon, null, null, null);
        }
        this.playlistsGroupTitle.setTextColor(textColor);
        WAApplication app1 = WAApplication.instance;
        Drawable plistsMoreIcon = this.resources.getDrawable(R.drawable.select_icon_menu_local_more);
        int color = ThemeColors.textColor;
        if (plistsMoreIcon != null) {
            plistsMoreIcon = DrawableUtils.wrap(plistsMoreIcon);
        }
        if (plistsMoreIcon == null) {
            plistsMoreIcon = null;
        } else {
            DrawableCompat.setTint(plistsMoreIcon, color);
        }
        if (plistsMoreIcon != null) {
            plistsMoreIcon.setBounds(0, 0, plistsMoreIcon.getMinimumWidth(), plistsMoreIcon.getMinimumHeight());
            this.playlistsMore.setCompoundDrawables(null, null, plistsMoreIcon, null);
        }
        this.playlistsMore.setTextColor(textColor);
        WAApplication app2 = WAApplication.instance;
        Drawable albumsGroupIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_009);
        if (albumsGroupIcon != null) {
            albumsGroupIcon = DrawableUtils.wrap(albumsGroupIcon);
        }
        if (albumsGroupIcon == null) {
            albumsGroupIcon = null;
        } else {
            DrawableCompat.setTint(albumsGroupIcon, tintColor);
        }
        if (albumsGroupIcon != null) {
            albumsGroupIcon.setBounds(0, 0, albumsGroupIcon.getMinimumWidth(), albumsGroupIcon.getMinimumHeight());
            this.albumsGroupTitle.setCompoundDrawables(albumsGroupIcon, null, null, null);
        }
        this.albumsGroupTitle.setTextColor(textColor);
        // The same tinted more drawable instance is set on all three more links, so a later change
        // to its tint or bounds shows on all three.
        if (plistsMoreIcon != null) {
            plistsMoreIcon.setBounds(0, 0, plistsMoreIcon.getMinimumWidth(), plistsMoreIcon.getMinimumHeight());
            this.albumsMore.setCompoundDrawables(null, null, plistsMoreIcon, null);
        }
        this.albumsMore.setTextColor(textColor);
        WAApplication app3 = WAApplication.instance;
        Drawable tracksGroupIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_010);
        if (tracksGroupIcon != null) {
            tracksGroupIcon = DrawableUtils.wrap(tracksGroupIcon);
        }
        if (tracksGroupIcon == null) {
            tracksGroupIcon = null;
        } else {
            DrawableCompat.setTint(tracksGroupIcon, tintColor);
        }
        if (tracksGroupIcon != null) {
            tracksGroupIcon.setBounds(0, 0, tracksGroupIcon.getMinimumWidth(), tracksGroupIcon.getMinimumHeight());
            this.tracksGroupTitle.setCompoundDrawables(tracksGroupIcon, null, null, null);
        }
        this.tracksGroupTitle.setTextColor(textColor);
        if (plistsMoreIcon != null) {
            plistsMoreIcon.setBounds(0, 0, plistsMoreIcon.getMinimumWidth(), plistsMoreIcon.getMinimumHeight());
            this.tracksMore.setCompoundDrawables(null, null, plistsMoreIcon, null);
        }
        this.tracksMore.setTextColor(textColor);
    }

	@Override
    public final void onResume() {
        super.onResume();
        // The please-wait message shows on every resume, and TidalDismissTask is scheduled 20000
        // ms (20 seconds) later.
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
        handler.postDelayed(new TidalDismissTask(this), 20000);
        setEmptyState(false);
        // Posted instead of run inline, so the tint refresh runs after onResume has returned.
        handler.post(new TidalTintRefreshTask(this));
    }

	/**
	 * Always expands the bottom player panel, which needs the host activity to be a
	 * MusicContentPagersActivity or the cast throws. With load true it also shows the loading
	 * message and schedules TidalAlbumsDismissTask 3000 ms later.
	 */
	private void showLoading(boolean load) {
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) (getActivity()), true);
        if (load) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
            handler.postDelayed(new TidalAlbumsDismissTask(this), 3000);
        }
    }

    /**
     * position indexes playlists directly; this matches the grid because showContent gives
     * playlistAdapter the same list.
     */
    static void openPlaylist(TidalUniverseFragment fragment, int position) {
        TidalTracksFragment tracksFragment = new TidalTracksFragment();
        tracksFragment.setItem(fragment.playlists.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tracksFragment, true);
        fragment.getActivity();
    }

    /**
     * Same flow as openPlaylist, but it takes the entry at position in albums and tags the new
     * track page as "albums".
     */
    static void openAlbum(TidalUniverseFragment fragment, int position) {
        TidalTracksFragment tracksFragment = new TidalTracksFragment();
        new TidalMediaItem();
        TidalMediaItem item = fragment.albums.get(position);
        // queryId is overwritten on the listed item itself, not on a copy, before the item is
        // handed on.
        // The track page reads the album id from albumId, which the item already holds.
        tracksFragment.setItem(item, "albums");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tracksFragment, true);
        fragment.getActivity();
    }

    /**
     * Outside alarm mode, a tap on the track the active device is already playing only expands the
     * player. Otherwise every listed track is converted with toGenericItem, and the tracks URL is
     * built from the first discovery entry with muted set. The whole list is then queued from
     * position, or in alarm mode the list becomes the alarm source.
     */
    static void playTrack(TidalUniverseFragment fragment, int position) {
        if (!fragment.alarmMode) {
            TidalMediaItem item = fragment.tracks.get(position);
            DeviceItem device = WAApplication.instance.activeDevice;
            PlayerStatus playerInfo;
            boolean isCurrent;
            // A match needs title, artist and album all equal, and equals is called on the playing
            // track's fields, so with an active device playerStatus, currentTrack and those three
            // fields must be non-null.
            if (device != null && (playerInfo = device.playerStatus).currentTrack.title.equals(item.title)
                    && playerInfo.currentTrack.artist.equals(item.artist)
                    && playerInfo.currentTrack.album.equals(item.album)) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            // The selected track is already playing: only bring up the player
            if (isCurrent) {
                fragment.showLoading(false);
                return;
            }
        }
        List<TidalMediaItem> items = fragment.tracks;
        // A null or empty track list makes the tap do nothing.
        if (items != null && items.size() > 0) {
            int size = items.size();
            List<AlbumInfo> playList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                playList.add(TidalMediaItem.toGenericItem(items.get(i)));
            }
            // The queue header takes the page title text, which setupViews sets upper-cased.
            String title = fragment.titleView.getText().toString();
            int index = 0;
            boolean found;
            // Linear search for the first discovery entry with muted set, the same test
            // loadDiscoveryContent uses to choose the tracks section; if none is found, index ends
            // at -1.
            while (true) {
                if (index >= fragment.discoveryItems.size()) {
                    index = -1;
                    found = false;
                    break;
                }
                PlaybackInfo info = fragment.discoveryItems.get(index);
                if (info != null && info.muted) {
                    found = true;
                    break;
                }
                index++;
            }
            // Without a matching entry the tap is ignored, in alarm mode as well.
            if (found) {
                PlaybackInfo info = fragment.discoveryItems.get(index);
                if (info != null) {
                    String url = TidalUrlBuilder.getItemsUrl("discovery", info.codec, "tracks", sourceIndex);
                    org.teleal.cling.support.c.a.b.d.SourceItemBase header = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    header.name = title;
                    header.source = "Tidal";
                    header.searchUrl = url;
                    header.radio = false;
                    // In alarm selection mode the track becomes the alarm source instead of being played
                    if (fragment.alarmMode) {
                        header.name = items.get(position).title + " - "
                                + fragment.resources.getString(R.string.sourcemanage_tidal_004);
                        org.teleal.cling.support.c.a.e.MediaResource alarmEntry = new org.teleal.cling.support.c.a.e.MediaResource();
                        alarmEntry.searchUrl = header.searchUrl;
                        // lastPlayIndex is one-based here: tapping the first row (position 0)
                        // stores 1.
                        alarmEntry.lastPlayIndex = position + 1;
                        KeyValueItem source = new KeyValueItem("Tidal", alarmEntry);
                        source.setTitle(header.name);
                        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
                        // The choice is published through PlayerNotifier and the selecting
                        // activity closes; in alarm mode the host must be an
                        // AlarmMusicSelectActivity or the cast above throws.
                        PlayerNotifier.getInstance().alarmContextChanged(source);
                        activity.finish();
                        return;
                    }
                    // The full converted list is queued and playback starts at the tapped row; for
                    // example, tapping the third row starts at index 2 with the other tracks still
                    // queued.
                    QueueUtils.playQueueFrom(header, playList, position, new Object[0]);
                    fragment.showLoading(true);
                    return;
                }
            }
            return;
        }
    }

    /**
     * For each section it picks the first non-null entry whose flag is set: playing for playlists,
     * shuffle for albums, muted for tracks. One entry may serve more than one section. For
     * example, entries [A with shuffle, B with playing and muted] take playlists and tracks from B
     * and albums from A, and readyCount rises by 3. A null or empty list sends no requests.
     */
    static void loadDiscoveryContent(TidalUniverseFragment fragment, List<PlaybackInfo> items) {
        int tracksIndex = -1;
        int i = 0;
        if (items != null && items.size() > 0) {
            int size = items.size();
            int albumsIndex = -1;
            int playlistsIndex = -1;
            boolean tracksFound = false;
            boolean albumsFound = false;
            boolean playlistsFound = false;
            // Remember the first discovery entry offering each kind of content
            for (; i < size; i++) {
                PlaybackInfo info = items.get(i);
                if (info != null) {
                    if (!playlistsFound && info.playing) {
                        readyCount++;
                        playlistsIndex = i;
                        playlistsFound = true;
                    }
                    if (!albumsFound && info.shuffle) {
                        readyCount++;
                        albumsIndex = i;
                        albumsFound = true;
                    }
                    if (!tracksFound && info.muted) {
                        readyCount++;
                        tracksIndex = i;
                        tracksFound = true;
                    }
                }
            }
            // One page request is sent per section found, with that entry's codec and the
            // section's own image size string, and every answer goes to dataCallback.
            if (playlistsFound) {
                TidalApi.getFavoritesPage("discovery", items.get(playlistsIndex).codec, "playlists",
                        "320x214", sourceIndex, fragment.dataCallback);
            }
            if (albumsFound) {
                TidalApi.getFavoritesPage("discovery", items.get(albumsIndex).codec, "albums", "160x160",
                        sourceIndex, fragment.dataCallback);
            }
            if (tracksFound) {
                TidalApi.getFavoritesPage("discovery", items.get(tracksIndex).codec, "tracks", "320x320",
                        sourceIndex, fragment.dataCallback);
            }
        }
    }

    /**
     * A null list counts as empty. Each section is made visible and given its list only when that
     * list has items; when all three are empty the empty layout replaces the content. Either way
     * the progress message is hidden.
     */
    static void showContent(TidalUniverseFragment fragment) {
        boolean playlistsEmpty = fragment.playlists == null || fragment.playlists.size() == 0;
        boolean albumsEmpty = fragment.albums == null || fragment.albums.size() == 0;
        boolean tracksEmpty = fragment.tracks == null || fragment.tracks.size() == 0;
        if (playlistsEmpty && albumsEmpty && tracksEmpty) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            fragment.showEmptyState(true);
        } else {
            if (playlistsEmpty) {
                fragment.playlistsContent.setVisibility(View.GONE);
            } else {
                fragment.playlistsContent.setVisibility(View.VISIBLE);
                fragment.playlistAdapter.setItems(fragment.playlists);
                fragment.playlistAdapter.notifyDataSetChanged();
            }
            if (albumsEmpty) {
                fragment.albumsContent.setVisibility(View.GONE);
            } else {
                fragment.albumsContent.setVisibility(View.VISIBLE);
                fragment.albumAdapter.setItems(fragment.albums);
                fragment.albumAdapter.notifyDataSetChanged();
            }
            if (tracksEmpty) {
                fragment.tracksContent.setVisibility(View.GONE);
            } else {
                fragment.tracksContent.setVisibility(View.VISIBLE);
                fragment.trackAdapter.setItems(fragment.tracks);
                fragment.trackAdapter.notifyDataSetChanged();
            }
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }
	
	/**
	 * Switches between the content and empty layouts so that exactly one of them is visible.
	 */
	final void showEmptyState(boolean empty) {
        if (empty) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

	@Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        // playTrack later reads this title text as the queue name.
        titleView.setText(resources.getString(R.string.sourcemanage_tidal_004).toUpperCase());
        playlistsContent = (LinearLayout)contentView.findViewById(R.id.content_playlists);
        playlistsTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_playlists);
        playlistsGroupTitle = (TextView)contentView.findViewById(R.id.grounp_playlists);
        playlistsMore = (TextView)contentView.findViewById(R.id.vmore_playlists);
        playlistsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_playlists);
        playlistAdapter = new TidalAlbumAdapter(getActivity(), "playlists", 2);
        playlistsGrid.setAdapter(playlistAdapter);
        playlistsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        playlistsContent.setVisibility(View.GONE);
        albumsContent = (LinearLayout)contentView.findViewById(R.id.content_albums);
        albumsTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_albums);
        albumsGroupTitle = (TextView)contentView.findViewById(R.id.grounp_albums);
        albumsMore = (TextView)contentView.findViewById(R.id.vmore_albums);
        albumsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_albums);
        albumAdapter = new TidalAlbumAdapter(getActivity(), "albums", 2);
        albumsGrid.setAdapter(albumAdapter);
        albumsGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
        albumsContent.setVisibility(View.GONE);
        tracksContent = (LinearLayout)contentView.findViewById(R.id.content_tracks);
        tracksTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_tracks);
        tracksGroupTitle = (TextView)contentView.findViewById(R.id.grounp_tracks);
        tracksMore = (TextView)contentView.findViewById(R.id.vmore_tracks);
        tracksList = (ExpendListView)contentView.findViewById(R.id.vgrid_tracks);
        trackAdapter = new TrackListAdapter(getActivity(), 10);
        // alarmMode is read only here, so it must be set before the view is built.
        trackAdapter.setHideMore(alarmMode);
        tracksList.setAdapter(trackAdapter);
        tracksGroupTitle.setText(resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
        tracksContent.setVisibility(View.GONE);
        contentLayout = (LinearLayout)contentView.findViewById(R.id.layout_content);
        emptyLayout = (RelativeLayout)contentView.findViewById(R.id.emtpy_layout);
        emptyTextView = (TextView)contentView.findViewById(R.id.emtpy_textview);
        emptyTextView.setText(resources.getString(R.string.txt_msg_search_empty));
    }

	@Override
    public final void setupListeners() {
        backButton.setOnClickListener(moreClickListener);
        moreButton.setOnClickListener(moreClickListener);
        playlistsMore.setOnClickListener(moreClickListener);
        albumsMore.setOnClickListener(moreClickListener);
        tracksMore.setOnClickListener(moreClickListener);
        playlistAdapter.setListener(new PlaylistClickListener(this));
        albumAdapter.setListener(new TidalPageSelectListener(this));
        trackAdapter.setTrackListener(new TidalSizeSelectListener(this));
        trackAdapter.setMoreListener(trackAdapterListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_tidal_universe, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

	@Override
    public final void update(Observable observable, Object data) {
		super.update(observable, data);
        if ((data instanceof MenuEvent)) {
        	MenuEvent event = (MenuEvent)data;
        	if (event.getType() == EventType.TYPE_FRAGMENT_HIDE && handler != null) {
                handler.post(new TidalAdapterRefreshTask(this));
            }
        }
	}
}
