/*
 * Tidal home screen fragment that lays out three sections (playlists, albums, tracks), fills them
 * from featured categories, and opens or plays what the user taps. onCreateView inflates the
 * layout once and then runs setupViews, setupListeners and applyTheme in that order, because the
 * later two use the views, adapters and resources that setupViews sets. requestFeaturedContent
 * asks for each kind of content from the first category that offers it, and every answer goes to
 * featuredCallback. refreshContent shows each section whose list is non-empty, or the empty layout
 * when all three lists are empty. openPlaylist, openAlbum and playTrack take the fragment and a
 * list position; the playlist grid's listener reaches openPlaylist this way.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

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

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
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

public final class TidalHomeFragment
        extends TidalBaseFragment
        implements Observer {

    public TidalHomeFragment(){

    }

    /**
     * Column count handed to the playlist and album adapters in setupViews; TRACK_ROW_COUNT below
     * goes to the track adapter the same way.
     */
    final static int ALBUM_COLUMN_COUNT = 4;
    final static int TRACK_ROW_COUNT = 10;
    /**
     * Static, so these counters are shared by every instance and outlive the fragment;
     * requestOffset is sent as the offset of every featured request and of the play-queue URL, and
     * featuredCount gains one per content kind requested in requestFeaturedContent.
     */
    static int requestOffset = 0;
    static int featuredCount = 0;
    static int retryCount = 0;

    Button backButton = null;
    Button moreButton = null;
    TextView titleView = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * every runnable in this class is posted through it.
     */
    Handler uiHandler = new Handler();
    /**
     * Filled in setupViews; applyTheme, onResume, showLoading and playTrack read it, so they must
     * not run before setupViews.
     */
    Resources res = null;

    LinearLayout playlistsContent = null;
    private RelativeLayout playlistsTitleLayout = null;
    private TextView playlistsGroupView = null;
    TextView playlistsMoreView = null;
    private ExpendGridView playlistsGrid = null;

    LinearLayout albumsContent = null;
    private RelativeLayout albumsTitleLayout = null;
    private TextView albumsGroupView = null;
    TextView albumsMoreView = null;
    private ExpendGridView albumsGrid = null;

    LinearLayout tracksContent = null;
    private RelativeLayout tracksTitleLayout = null;
    private TextView tracksGroupView = null;
    TextView tracksMoreView = null;
    ExpendListView tracksList = null;
    private LinearLayout contentLayout = null;
    private RelativeLayout emptyLayout = null;
    private TextView emptyTextView = null;

    /**
     * Featured categories; playTrack calls size() on this list and scans it for the first entry
     * with muted set, so it must be non-null before any track is played.
     */
    List<PlaybackInfo> playlistItems = null;
    /**
     * Contents of the three sections; a null or empty list hides its section in refreshContent,
     * and the open and play methods index straight into these lists by adapter position.
     */
    List<TidalMediaItem> playlists = null;
    List<TidalMediaItem> albums = null;
    List<TidalMediaItem> tracks = null;
    TidalAlbumAdapter playlistAdapter = null;
    TidalAlbumAdapter albumAdapter = null;
    TrackListAdapter trackAdapter = null;

    /**
     * These callbacks are built during construction with this, so they exist before any view;
     * moreClickListener serves the back, more and three section more buttons alike.
     */
    OnTrackMoreListener trackSelectListener = new TrackListLoadCallback(this);
    View.OnClickListener moreClickListener = new TabClickListener(this);
    DetailCallback detailCallback = new DataLoadCallback(this);
    ListCallback featuredCallback = new ListCountCallback(this);

    @Override
    public final void applyTheme() {
    	super.applyTheme();
    	
    	int textColor = ThemeColors.textColor;
    	int tintColor = ThemeColors.accentColor;
    	
		WAApplication app = WAApplication.instance;
		// Each section icon is wrapped and tinted with the accent color before being set as the
		// left compound drawable; setBounds to the minimum size is needed because
		// setCompoundDrawables does not size the drawable itself.
		Drawable drawable = res.getDrawable(R.drawable.sourcemanage_tidalhome_005);
		if (drawable != null) {
			drawable = DrawableUtils.wrap(drawable);
	    	if(drawable!=null)DrawableCompat.setTint(drawable, tintColor);
		}
    	if (drawable != null) {
    		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    		playlistsGroupView.setCompoundDrawables(drawable, null, null, null);
    	}
    	playlistsGroupView.setTextColor(textColor);
    	
		WAApplication app1 = WAApplication.instance;
		// The more icon is created and tinted once, then attached on the right of all three
		// section more views, so they share one drawable instance and each later setBounds resets
		// the same bounds.
		Drawable moreDrawable = res.getDrawable(R.drawable.select_icon_menu_local_more);
		int moreTintColor = ThemeColors.textColor;
		if (moreDrawable != null) {
			moreDrawable = DrawableUtils.wrap(moreDrawable);
	    	if(moreDrawable!=null)DrawableCompat.setTint(moreDrawable, moreTintColor);
		}
    	if (moreDrawable != null) {
    		moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
    		playlistsMoreView.setCompoundDrawables(null, null, moreDrawable, null);
    	}
    	playlistsMoreView.setTextColor(textColor);
    	
		WAApplication app2 = WAApplication.instance;
		drawable = res.getDrawable(R.drawable.sourcemanage_tidalhome_009);
		if (drawable != null) {
			drawable = DrawableUtils.wrap(drawable);
	    	if(drawable!=null)DrawableCompat.setTint(drawable, tintColor);
		}
    	if (drawable != null) {
    		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    		albumsGroupView.setCompoundDrawables(drawable, null, null, null);
    	}
    	albumsGroupView.setTextColor(textColor);
    	
    	if (moreDrawable != null) {
    		moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
    		albumsMoreView.setCompoundDrawables(null, null, moreDrawable, null);
    	}
    	albumsMoreView.setTextColor(textColor);
    	
		WAApplication app3 = WAApplication.instance;
		drawable = res.getDrawable(R.drawable.sourcemanage_tidalhome_010);
		if (drawable != null) {
			drawable = DrawableUtils.wrap(drawable);
	    	if(drawable!=null)DrawableCompat.setTint(drawable, tintColor);
		}
    	if (drawable != null) {
    		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    		tracksGroupView.setCompoundDrawables(drawable, null, null, null);
    	}
    	tracksGroupView.setTextColor(textColor);
    	
    	if (moreDrawable != null) {
    		moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
    		tracksMoreView.setCompoundDrawables(null, null, moreDrawable, null);
    	}
    	tracksMoreView.setTextColor(textColor);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The wait message is shown on every resume; the runnable posted next fires after 20 *
        // 1000 ms, which is 20 seconds.
        WAApplication.instance.showMessageOnUi(getActivity(), true, res.getString(R.string.pleasewait));
        uiHandler.postDelayed(new HideProgressRunnable(this), 20 * 1000);

        setEmptyState(false);

        // Posted with no delay, so it runs on the handler's looper after onResume has returned
        // rather than inside it.
        uiHandler.post(new ReleaseDrawableRunnable(this));
    }

    /**
     * Always expands the bottom player panel, which needs the host activity to be a
     * MusicContentPagersActivity or the cast throws; only when loading is true does it show the
     * loading message and queue its dismissal 3000 ms (3 s) later.
     */
    private void showLoading(final boolean loading) {
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)getActivity(), true);
        if (loading) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, res.getString(R.string.loading));
            uiHandler.postDelayed(new DismissLoadingRunnable(this), 3000);
        }
    }

    /**
     * Pushes a track screen for the tapped playlist into the R.id.vfrag container; position must
     * be a valid index into playlists, the same list refreshContent gave the playlist adapter.
     */
    static void openPlaylist(final TidalHomeFragment fragment, final int position) {
        TidalTracksFragment tracksFragment = new TidalTracksFragment();
        new TidalMediaItem();
        tracksFragment.setItem(fragment.playlists.get(position), "playlists");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tracksFragment, true);
        fragment.getActivity();
    }

    /**
     * Works like openPlaylist for the album grid, except the entry is first converted through
     * TidalMediaItem.fromGenericItem and the screen is tagged "albums".
     */
    static void openAlbum(final TidalHomeFragment fragment, final int position) {
        TidalTracksFragment tracksFragment = new TidalTracksFragment();
        new TidalMediaItem();
        TidalMediaItem item = TidalMediaItem.fromGenericItem(fragment.albums.get(position));
        // The album screen takes the album id from albumId, so it is set from the item's own id.
        // The album lists are parsed with the album id in albumId already (parseFavoriteAlbums).
        tracksFragment.setItem(item, "albums");
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tracksFragment, true);
        fragment.getActivity();
    }

    // Plays the featured tracks from the chosen position, or picks them as the alarm source in alarm mode.
    static void playTrack(final TidalHomeFragment fragment, final int position) {
        // In normal mode, tapping the track the active device already reports as current (same
        // title, artist and album) only expands the player panel and queues nothing; alarm mode
        // skips this check.
        if (!fragment.alarmMode) {
            TidalMediaItem item = fragment.tracks.get(position);
            DeviceItem device = WAApplication.instance.activeDevice;
            PlayerStatus info;
            boolean alreadyPlaying;
            // When a device is set, this expects playerStatus, its currentTrack and that track's
            // title, artist and album to be non-null.
            if (device != null && (info = device.playerStatus).currentTrack.title.equals(item.title)
                    && info.currentTrack.artist.equals(item.artist) && info.currentTrack.album.equals(item.album)) {
                alreadyPlaying = true;
            } else {
                alreadyPlaying = false;
            }
            if (alreadyPlaying) {
                fragment.showLoading(false);
                return;
            }
        }
        // The whole featured track list becomes the queue, converted entry by entry with
        // toGenericItem, so playback starts at position and continues through the rest; a null or
        // empty list does nothing.
        List<TidalMediaItem> list = fragment.tracks;
        if (list != null && list.size() > 0) {
            int size = list.size();
            List<AlbumInfo> queue = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                queue.add(TidalMediaItem.toGenericItem(list.get(i)));
            }
            String title = fragment.titleView.getText().toString();
            int categoryCount = fragment.playlistItems.size();
            // Finds the first non-null category with muted set, the same choice
            // requestFeaturedContent makes for tracks; when none matches, index ends at -1 with
            // found false and nothing is played. Example: categories [A, B(muted), C(muted)] give
            // index 1.
            int index = 0;
            boolean found;
            while (true) {
                if (index >= categoryCount) {
                    index = -1;
                    found = false;
                    break;
                }
                PlaybackInfo category = fragment.playlistItems.get(index);
                if (category != null && category.muted) {
                    found = true;
                    break;
                }
                index++;
            }
            if (found) {
                PlaybackInfo category = fragment.playlistItems.get(index);
                if (category != null) {
                    // The header is named after the screen title, and its searchUrl is the
                    // featured tracks address for that category's codec at the shared
                    // requestOffset.
                    String url = TidalUrlBuilder.getItemsUrl("featured", category.codec, "tracks", requestOffset);
                    org.teleal.cling.support.c.a.b.d.SourceItemBase header = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    header.name = title;
                    header.source = "Tidal";
                    header.searchUrl = url;
                    header.radio = false;
                    // Alarm mode needs the host to be an AlarmMusicSelectActivity; instead of
                    // playing, the chosen track is announced as the alarm source and the picker
                    // activity is closed.
                    if (fragment.alarmMode) {
                        header.name = list.get(position).title + " - "
                                + fragment.res.getString(R.string.sourcemanage_tidal_002);
                        org.teleal.cling.support.c.a.e.MediaResource alarmQueue = new org.teleal.cling.support.c.a.e.MediaResource();
                        alarmQueue.searchUrl = header.searchUrl;
                        // Stored one above the zero-based adapter position: tapping the third row
                        // (position 2) stores 3.
                        alarmQueue.lastPlayIndex = position + 1;
                        KeyValueItem source = new KeyValueItem("Tidal", alarmQueue);
                        source.setTitle(header.name);
                        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
                        PlayerNotifier.getInstance().alarmContextChanged(source);
                        activity.finish();
                        return;
                    }
                    // Plays the full queue starting at the tapped position, then shows the loading
                    // message for 3 s.
                    QueueUtils.playQueueFrom(header, queue, position, new Object[0]);
                    fragment.showLoading(true);
                }
            }
        }
    }

    // Requests the playlists, albums and tracks of the first featured category offering each of them.
    static void requestFeaturedContent(final TidalHomeFragment fragment, final List<PlaybackInfo> list) {
        int tracksIndex = -1;
        if (list != null && list.size() > 0) {
            int size = list.size();
            int albumsIndex = -1;
            int playlistsIndex = -1;
            boolean hasTracks = false;
            boolean hasAlbums = false;
            boolean hasPlaylists = false;
            // One pass picks the first category flagged for each kind: playing for playlists,
            // shuffle for albums, muted for tracks; one category may supply several kinds.
            // Example: [A(playing), B(shuffle, muted)] takes playlists from A and albums and
            // tracks from B, and adds 3 to featuredCount.
            for (int i = 0; i < size; i++) {
                PlaybackInfo category = list.get(i);
                if (category != null) {
                    if (!hasPlaylists && category.playing) {
                        featuredCount++;
                        playlistsIndex = i;
                        hasPlaylists = true;
                    }
                    if (!hasAlbums && category.shuffle) {
                        featuredCount++;
                        albumsIndex = i;
                        hasAlbums = true;
                    }
                    if (!hasTracks && category.muted) {
                        featuredCount++;
                        tracksIndex = i;
                        hasTracks = true;
                    }
                }
            }
            // Up to three requests go out, each with its own image size string and all answered
            // through featuredCallback; a null or empty list, or no flagged category, sends none.
            if (hasPlaylists) {
                TidalApi.getFavoritesPage("featured", list.get(playlistsIndex).codec, "playlists",
                        "320x214", requestOffset, fragment.featuredCallback);
            }
            if (hasAlbums) {
                TidalApi.getFavoritesPage("featured", list.get(albumsIndex).codec, "albums", "160x160",
                        requestOffset, fragment.featuredCallback);
            }
            if (hasTracks) {
                TidalApi.getFavoritesPage("featured", list.get(tracksIndex).codec, "tracks", "320x320",
                        requestOffset, fragment.featuredCallback);
            }
        }
    }

    /**
     * Needs setupViews to have run, since it uses the section layouts and adapters; the progress
     * message is cleared in both branches.
     */
    static void refreshContent(final TidalHomeFragment fragment) {
        boolean noPlaylists = fragment.playlists == null || fragment.playlists.size() == 0;
        boolean noAlbums = fragment.albums == null || fragment.albums.size() == 0;
        boolean noTracks = fragment.tracks == null || fragment.tracks.size() == 0;
        // Only when all three lists are null or empty is the content replaced by the empty layout;
        // otherwise each section is shown or hidden on its own, and a shown section's adapter gets
        // the list and is told to redraw.
        if (noPlaylists && noAlbums && noTracks) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            fragment.showEmptyState(true);
        } else {
            if (noPlaylists) {
                fragment.playlistsContent.setVisibility(View.GONE);
            } else {
                fragment.playlistsContent.setVisibility(View.VISIBLE);
                fragment.playlistAdapter.setItems(fragment.playlists);
                fragment.playlistAdapter.notifyDataSetChanged();
            }
            if (noAlbums) {
                fragment.albumsContent.setVisibility(View.GONE);
            } else {
                fragment.albumsContent.setVisibility(View.VISIBLE);
                fragment.albumAdapter.setItems(fragment.albums);
                fragment.albumAdapter.notifyDataSetChanged();
            }
            if (noTracks) {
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
     * Shows exactly one of the content layout and the empty layout.
     */
    final void showEmptyState( final boolean emptyState) {
        if (emptyState) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setupViews() {

    	res = WAApplication.instance.getResources();

        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        // Hands the inflated root to style before the section views are looked up.
        style(contentView);
        titleView.setText(res.getString(R.string.sourcemanage_tidal_002).toUpperCase());

        this.playlistsContent = (LinearLayout)contentView.findViewById(R.id.content_playlists);
        this.playlistsTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_playlists);
        this.playlistsGroupView = (TextView)contentView.findViewById(R.id.grounp_playlists);
        this.playlistsMoreView = (TextView)contentView.findViewById(R.id.vmore_playlists);
        this.playlistsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_playlists);
        // Every section starts as GONE and stays hidden until refreshContent finds items for it.
        this.playlistAdapter = new TidalAlbumAdapter(this.getActivity(), "playlists", ALBUM_COLUMN_COUNT);
        this.playlistsGrid.setAdapter(this.playlistAdapter);
        this.playlistsGroupView.setText(res.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        this.playlistsContent.setVisibility(View.GONE);
        
        this.albumsContent = (LinearLayout)contentView.findViewById(R.id.content_albums);
        this.albumsTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_albums);
        this.albumsGroupView = (TextView)contentView.findViewById(R.id.grounp_albums);
        this.albumsMoreView = (TextView)contentView.findViewById(R.id.vmore_albums);
        this.albumsGrid = (ExpendGridView)contentView.findViewById(R.id.vgrid_albums);
        this.albumAdapter = new TidalAlbumAdapter(this.getActivity(), "albums", ALBUM_COLUMN_COUNT);
        this.albumsGrid.setAdapter(this.albumAdapter);
        this.albumsGroupView.setText(res.getString(R.string.sourcemanage_tidal_011).toUpperCase());
        this.albumsContent.setVisibility(View.GONE);

        this.tracksContent = (LinearLayout)contentView.findViewById(R.id.content_tracks);
        this.tracksTitleLayout = (RelativeLayout)contentView.findViewById(R.id.vtitle_tracks);
        this.tracksGroupView = (TextView)contentView.findViewById(R.id.grounp_tracks);
        this.tracksMoreView = (TextView)contentView.findViewById(R.id.vmore_tracks);
        this.tracksList = (ExpendListView)contentView.findViewById(R.id.vgrid_tracks);
        this.trackAdapter = new TrackListAdapter(this.getActivity(), TRACK_ROW_COUNT);
        // alarmMode is read only here in this class, so it must be set before the view is created
        // for the track adapter to hide its more buttons.
        this.trackAdapter.setHideMore(alarmMode);
        this.tracksList.setAdapter(this.trackAdapter);
        this.tracksGroupView.setText(res.getString(R.string.sourcemanage_tidal_007).toUpperCase());
        this.tracksContent.setVisibility(View.GONE);

        this.contentLayout = (LinearLayout)contentView.findViewById(R.id.layout_content);
        this.emptyLayout = (RelativeLayout)contentView.findViewById(R.id.emtpy_layout);
        this.emptyTextView = (TextView)contentView.findViewById(R.id.emtpy_textview);
        this.emptyTextView.setText(res.getString(R.string.txt_msg_search_empty));
    }

    @Override
    public final void setupListeners() {
        // All five buttons share one listener instance, which receives the clicked View in onClick
        // to tell them apart.
        this.backButton.setOnClickListener(this.moreClickListener);
        this.moreButton.setOnClickListener(this.moreClickListener);

        this.playlistsMoreView.setOnClickListener(this.moreClickListener);
        this.albumsMoreView.setOnClickListener(this.moreClickListener);
        this.tracksMoreView.setOnClickListener(this.moreClickListener);

        // Playlists, albums and tracks each get their own tap listener; the track adapter also
        // gets trackSelectListener for its more action.
        this.playlistAdapter.setListener(new PlaylistItemClickListener(this));
        this.albumAdapter.setListener(new PositionClickListener(this));
        this.trackAdapter.setTrackListener(new PositionSelectListener(this));
        this.trackAdapter.setMoreListener(this.trackSelectListener);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutinflater, final ViewGroup viewgroup, final Bundle bundle) {
        // The view is inflated once per instance with no parent and reused on later calls, so
        // setup runs once; the order matters because setupListeners and applyTheme use the views,
        // adapters and res that setupViews fills.
        if(this.contentView == null) {
            this.contentView = layoutinflater.inflate(R.layout.frag_tidal_universe, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return this.contentView;
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        super.update(observable, data);

        if (data instanceof MenuEvent) {
            MenuEvent event = (MenuEvent) data;
            if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (this.uiHandler != null) {
                    this.uiHandler.post(new AdapterRefreshRunnable(this));
                }
                return;
            }
        }
    }
}
