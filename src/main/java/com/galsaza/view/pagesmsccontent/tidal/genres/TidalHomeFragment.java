/*
 * Builds a genre page with up to three sections: playlists, albums and tracks. setGenre must come
 * first. onCreateView then inflates the layout once and runs setupViews, setupListeners and
 * applyTheme, and onActivityCreated starts one page request through TidalApi for each section the
 * genre enables. TidalLoadCallback stores each answer in the matching list field and counts it in
 * the static counters. When all requests have answered, showLoadedSections reveals the non-empty
 * sections or shows the empty layout. Click listeners read the same list fields by position to
 * open items or play tracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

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
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;
import config.ThemeColors;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalHomeFragment extends TidalBaseFragment implements Observer
{
    /**
     * This page offset is passed to every getFavoritesPage request and to the URL built when a
     * track is played. It is static and never changed in this class, so requests ask for offset 0.
     */
    static int pageOffset = 0;
    // Shared request counters: the sections are shown once every started request has answered.
    static int completedRequests;
    /**
     * onActivityCreated adds one for each section request it starts, and TidalLoadCallback
     * compares this against completedRequests. Both counters are static, so they are shared by
     * every instance.
     */
    static int totalRequests;
    /**
     * The Handler is created in the constructor, so it is bound to the looper of the thread that
     * constructs the fragment. It runs the load timeout and the adapter refresh.
     */
    Handler mainHandler;
    Button moreButton;
    Button backButton;
    TidalAlbumAdapter albumsAdapter;
    /**
     * TidalLoadCallback fills this with the albums answer, and TidalAlbumClickListener reads it by
     * grid position.
     */
    List<TidalMediaItem> albums;
    private ExpendGridView albumsGrid;
    private TextView albumsGroupLabel;
    LinearLayout albumsContainer;
    private RelativeLayout albumsTitleLayout;
    TextView albumsMoreView;
    TidalAlbumAdapter playlistsAdapter;
    /**
     * Filled with the playlists answer and read by TidalPlaylistClickListener by grid position.
     */
    List<TidalMediaItem> playlists;
    private ExpendGridView playlistsGrid;
    private TextView playlistsGroupLabel;
    LinearLayout playlistsContainer;
    private RelativeLayout playlistsTitleLayout;
    TextView playlistsMoreView;
    TrackListAdapter tracksAdapter;
    /**
     * Filled with the tracks answer. TidalTrackClickListener reads it both to check the tapped
     * track and to build the whole play queue.
     */
    List<TidalMediaItem> tracks;
    ExpendListView tracksList;
    private TextView tracksGroupLabel;
    LinearLayout tracksContainer;
    private RelativeLayout tracksTitleLayout;
    TextView tracksMoreView;
    TextView titleView;
    private RelativeLayout emptyLayout;
    private LinearLayout contentLayout;
    private List<PlaybackInfo> genreList;
    private TextView emptyTextView;
    /**
     * The genre whose page is shown. If it is still null at onActivityCreated, the empty layout is
     * shown and no request starts.
     */
    PlaybackInfo genre;
    /**
     * These three listener objects are built once in the constructor and reused for the fragment's
     * lifetime. Each one holds a back-reference to this fragment.
     */
    OnTrackMoreListener adapterCallback;
    View.OnClickListener clickListener;
    ListCallback loadCallback;
    Resources resources;
    
    /**
     * Only the handler and listener objects are created here. Views, adapters and resources stay
     * null until setupViews runs.
     */
    public TidalHomeFragment() {
        this.resources = null;
        this.backButton = null;
        this.moreButton = null;
        this.titleView = null;
        this.genreList = null;
        this.emptyLayout = null;
        this.contentLayout = null;
        this.emptyTextView = null;
        this.playlistsContainer = null;
        this.playlistsMoreView = null;
        this.playlistsGrid = null;
        this.albumsContainer = null;
        this.albumsGrid = null;
        this.playlistsTitleLayout = null;
        this.albumsTitleLayout = null;
        this.albumsGroupLabel = null;
        this.playlistsGroupLabel = null;
        this.albumsMoreView = null;
        this.tracksTitleLayout = null;
        this.tracksContainer = null;
        this.tracksList = null;
        this.tracksGroupLabel = null;
        this.tracksMoreView = null;
        this.playlists = null;
        this.albums = null;
        this.tracks = null;
        this.playlistsAdapter = null;
        this.albumsAdapter = null;
        this.tracksAdapter = null;
        this.genre = null;
        this.mainHandler = new Handler();
        this.adapterCallback = new TidalGenreLoadCallback(this);
        this.clickListener = new TidalHomeClickListener(this);
        this.loadCallback = new TidalLoadCallback(this);
    }
    
    @Override
    public final void applyTheme() {
        super.applyTheme();
        final int textColor = ThemeColors.textColor;
        final int iconColor = ThemeColors.iconColor;
        final Drawable playlistsIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_005);
        Drawable tintedPlaylistsIcon;
        // getDrawable may return null, and wrap may too. In either case the label gets no left
        // icon, but its text color is still set below.
        if (playlistsIcon == null) {
            tintedPlaylistsIcon = null;
        }
        else {
            tintedPlaylistsIcon = DrawableUtils.wrap(playlistsIcon);
            if (tintedPlaylistsIcon != null) {
                DrawableCompat.setTint(tintedPlaylistsIcon, iconColor);
            }
        }
        if (tintedPlaylistsIcon != null) {
            // setCompoundDrawables draws a drawable only after setBounds has been called on it, so
            // the bounds are set to the drawable's minimum size first.
            tintedPlaylistsIcon.setBounds(0, 0, tintedPlaylistsIcon.getMinimumWidth(), tintedPlaylistsIcon.getMinimumHeight());
            this.playlistsGroupLabel.setCompoundDrawables(tintedPlaylistsIcon, null, null, null);
        }
        this.playlistsGroupLabel.setTextColor(textColor);
        final Drawable moreIcon = this.resources.getDrawable(R.drawable.select_icon_menu_local_more);
        final int moreIconColor = ThemeColors.textColor;
        Drawable tintedMoreIcon;
        if (moreIcon == null) {
            tintedMoreIcon = null;
        }
        else {
            tintedMoreIcon = DrawableUtils.wrap(moreIcon);
            if (tintedMoreIcon != null) {
                DrawableCompat.setTint(tintedMoreIcon, moreIconColor);
            }
        }
        // The same tinted arrow is reused by all three "more" links.
        if (tintedMoreIcon != null) {
            tintedMoreIcon.setBounds(0, 0, tintedMoreIcon.getMinimumWidth(), tintedMoreIcon.getMinimumHeight());
            this.playlistsMoreView.setCompoundDrawables(null, null, tintedMoreIcon, null);
        }
        this.playlistsMoreView.setTextColor(textColor);
        final Drawable albumsIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_009);
        Drawable tintedAlbumsIcon;
        if (albumsIcon == null) {
            tintedAlbumsIcon = null;
        }
        else {
            tintedAlbumsIcon = DrawableUtils.wrap(albumsIcon);
            if (tintedAlbumsIcon != null) {
                DrawableCompat.setTint(tintedAlbumsIcon, iconColor);
            }
        }
        if (tintedAlbumsIcon != null) {
            tintedAlbumsIcon.setBounds(0, 0, tintedAlbumsIcon.getMinimumWidth(), tintedAlbumsIcon.getMinimumHeight());
            this.albumsGroupLabel.setCompoundDrawables(tintedAlbumsIcon, null, null, null);
        }
        this.albumsGroupLabel.setTextColor(textColor);
        // The same drawable object is given the same bounds again, so the arrow keeps the size it
        // had for the playlists link.
        if (tintedMoreIcon != null) {
            tintedMoreIcon.setBounds(0, 0, tintedMoreIcon.getMinimumWidth(), tintedMoreIcon.getMinimumHeight());
            this.albumsMoreView.setCompoundDrawables(null, null, tintedMoreIcon, null);
        }
        this.albumsMoreView.setTextColor(textColor);
        final Drawable tracksIcon = this.resources.getDrawable(R.drawable.sourcemanage_tidalhome_010);
        Drawable tintedTracksIcon;
        if (tracksIcon == null) {
            tintedTracksIcon = null;
        }
        else {
            tintedTracksIcon = DrawableUtils.wrap(tracksIcon);
            if (tintedTracksIcon != null) {
                DrawableCompat.setTint(tintedTracksIcon, iconColor);
            }
        }
        if (tintedTracksIcon != null) {
            tintedTracksIcon.setBounds(0, 0, tintedTracksIcon.getMinimumWidth(), tintedTracksIcon.getMinimumHeight());
            this.tracksGroupLabel.setCompoundDrawables(tintedTracksIcon, null, null, null);
        }
        this.tracksGroupLabel.setTextColor(textColor);
        if (tintedMoreIcon != null) {
            tintedMoreIcon.setBounds(0, 0, tintedMoreIcon.getMinimumWidth(), tintedMoreIcon.getMinimumHeight());
            this.tracksMoreView.setCompoundDrawables(null, null, tintedMoreIcon, null);
        }
        this.tracksMoreView.setTextColor(textColor);
    }
    
    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without a genre there is nothing to request, so the empty layout is shown at once.
        if (this.genre == null) {
            this.setEmptyState(true);
        }
        else {
            WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.resources.getString(R.string.pleasewait));
            // Hide the wait message even if some request never answers.
            this.mainHandler.postDelayed(new LoadTimeoutTask(this), 20000L);
            this.setEmptyState(false);
            boolean loadPlaylists = false;
            boolean loadAlbums = false;
            boolean loadTracks = false;
            // The genre's playing, shuffle and muted flags each enable one section and add one to
            // totalRequests. For example, with playing and muted set, two requests start and the
            // sections appear after the second answer. With no flag set, nothing is requested, all
            // sections stay hidden, and only the timeout removes the wait message.
            if (this.genre.playing) {
                loadPlaylists = true;
                ++TidalHomeFragment.totalRequests;
            }
            if (this.genre.shuffle) {
                loadAlbums = true;
                ++TidalHomeFragment.totalRequests;
            }
            if (this.genre.muted) {
                loadTracks = true;
                ++TidalHomeFragment.totalRequests;
            }
            // All counting is done before any request starts, so an early answer cannot meet a
            // partial total and trigger showLoadedSections too soon.
            if (loadPlaylists) {
                // All three requests share loadCallback, which compares its first parameter with
                // these same section names to decide which list field an answer fills.
                TidalApi.getFavoritesPage("genres", this.genre.codec, "playlists", "320x214", TidalHomeFragment.pageOffset, this.loadCallback);
            }
            if (loadAlbums) {
                TidalApi.getFavoritesPage("genres", this.genre.codec, "albums", "160x160", TidalHomeFragment.pageOffset, this.loadCallback);
            }
            if (loadTracks) {
                TidalApi.getFavoritesPage("genres", this.genre.codec, "tracks", "320x320", TidalHomeFragment.pageOffset, this.loadCallback);
            }
        }
    }
    
    /**
     * TidalLoadCallback calls this once completedRequests reaches totalRequests. A null or empty
     * list counts as missing. If all three are missing, the empty layout replaces the content.
     * Otherwise each section with data is shown and its adapter is given the list, and the other
     * sections are hidden. The wait message is hidden on both paths.
     */
    static void showLoadedSections(final TidalHomeFragment fragment) {
        final boolean noPlaylists = fragment.playlists == null || fragment.playlists.size() == 0;
        final boolean noAlbums = fragment.albums == null || fragment.albums.size() == 0;
        final boolean noTracks = fragment.tracks == null || fragment.tracks.size() == 0;
        if (noPlaylists && noAlbums && noTracks) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            fragment.setEmptyState(true);
        }
        else {
            if (noPlaylists) {
                fragment.playlistsContainer.setVisibility(View.GONE);
            }
            else {
                fragment.playlistsContainer.setVisibility(View.VISIBLE);
                // The adapter gets the fragment's own list, so the click listeners, which index
                // that list, match the grid positions.
                fragment.playlistsAdapter.setItems(fragment.playlists);
                fragment.playlistsAdapter.notifyDataSetChanged();
            }
            if (noAlbums) {
                fragment.albumsContainer.setVisibility(View.GONE);
            }
            else {
                fragment.albumsContainer.setVisibility(View.VISIBLE);
                fragment.albumsAdapter.setItems(fragment.albums);
                fragment.albumsAdapter.notifyDataSetChanged();
            }
            if (noTracks) {
                fragment.tracksContainer.setVisibility(View.GONE);
            }
            else {
                fragment.tracksContainer.setVisibility(View.VISIBLE);
                fragment.tracksAdapter.setItems(fragment.tracks);
                fragment.tracksAdapter.notifyDataSetChanged();
            }
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }
    
    /**
     * true hides the content and shows the empty layout, and false does the reverse. Both layouts
     * come from setupViews, so this must not run before it.
     */
    public void setEmptyState(final boolean b) {
        if (b) {
            this.contentLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);
    }
    
    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button)this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView)this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button)this.rootView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        this.style(this.rootView);
        // With no genre the title is an empty string. Otherwise it is genre.streamUrl in upper
        // case, which is also the queue name later used by TidalTrackClickListener.
        this.titleView.setText((this.genre == null) ? "" : this.genre.streamUrl.toUpperCase());
        this.playlistsContainer = (LinearLayout)this.rootView.findViewById(R.id.content_playlists);
        this.playlistsTitleLayout = (RelativeLayout)this.rootView.findViewById(R.id.vtitle_playlists);
        this.playlistsGroupLabel = (TextView)this.rootView.findViewById(R.id.grounp_playlists);
        this.playlistsMoreView = (TextView)this.rootView.findViewById(R.id.vmore_playlists);
        this.playlistsGrid = (ExpendGridView)this.rootView.findViewById(R.id.vgrid_playlists);
        this.playlistsAdapter = new TidalAlbumAdapter(this.getActivity(), "playlists", 4);
        this.playlistsGrid.setAdapter(this.playlistsAdapter);
        this.playlistsGroupLabel.setText(this.resources.getString(R.string.sourcemanage_tidal_005).toUpperCase());
        // Every section starts hidden, and showLoadedSections reveals only those that received
        // data.
        this.playlistsContainer.setVisibility(View.GONE);
        this.albumsContainer = (LinearLayout)this.rootView.findViewById(R.id.content_albums);
        this.albumsTitleLayout = (RelativeLayout)this.rootView.findViewById(R.id.vtitle_albums);
        this.albumsGroupLabel = (TextView)this.rootView.findViewById(R.id.grounp_albums);
        this.albumsMoreView = (TextView)this.rootView.findViewById(R.id.vmore_albums);
        this.albumsGrid = (ExpendGridView)this.rootView.findViewById(R.id.vgrid_albums);
        this.albumsAdapter = new TidalAlbumAdapter(this.getActivity(), "albums", 4);
        this.albumsGrid.setAdapter(this.albumsAdapter);
        this.albumsGroupLabel.setText(this.resources.getString(R.string.sourcemanage_tidal_011).toUpperCase());
        this.albumsContainer.setVisibility(View.GONE);
        this.tracksContainer = (LinearLayout)this.rootView.findViewById(R.id.content_tracks);
        this.tracksTitleLayout = (RelativeLayout)this.rootView.findViewById(R.id.vtitle_tracks);
        this.tracksGroupLabel = (TextView)this.rootView.findViewById(R.id.grounp_tracks);
        this.tracksMoreView = (TextView)this.rootView.findViewById(R.id.vmore_tracks);
        this.tracksList = (ExpendListView)this.rootView.findViewById(R.id.vgrid_tracks);
        (this.tracksAdapter = new TrackListAdapter(this.getActivity(), 10)).setHideMore(this.alarmMode);
        this.tracksList.setAdapter(this.tracksAdapter);
        this.tracksGroupLabel.setText(this.resources.getString(R.string.sourcemanage_tidal_007).toUpperCase());
        this.tracksContainer.setVisibility(View.GONE);
        this.contentLayout = (LinearLayout)this.rootView.findViewById(R.id.layout_content);
        this.emptyLayout = (RelativeLayout)this.rootView.findViewById(R.id.emtpy_layout);
        (this.emptyTextView = (TextView)this.rootView.findViewById(R.id.emtpy_textview)).setText(this.resources.getString(R.string.txt_msg_search_empty));
    }
    
    /**
     * A null argument is ignored and any earlier genre is kept. Call this before onCreateView so
     * the title is set, and before onActivityCreated so requests start.
     */
    public final void setGenre(final PlaybackInfo genre) {
        if (genre != null) {
            this.genre = genre;
        }
    }
    
    @Override
    public final void setupListeners() {
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
        this.playlistsMoreView.setOnClickListener(this.clickListener);
        this.albumsMoreView.setOnClickListener(this.clickListener);
        this.tracksMoreView.setOnClickListener(this.clickListener);
        this.playlistsAdapter.setListener(new TidalPlaylistClickListener(this));
        this.albumsAdapter.setListener(new TidalAlbumClickListener(this));
        this.tracksAdapter.setTrackListener(new TidalTrackClickListener(this));
        this.tracksAdapter.setMoreListener(this.adapterCallback);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The layout is inflated only once per instance. When the fragment is shown again, the
        // same rootView is returned and views, adapters and listeners are not rebuilt. Inflating
        // with a null parent means the root's layout parameters from the XML are not applied
        // against a container.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_tidal_universe, (ViewGroup)null);
            this.setupViews();
            this.setupListeners();
            this.applyTheme();
        }
        return this.rootView;
    }
    
    @Override
    public final void update(final Observable observable, final Object o) {
        super.update(observable, o);
        if (o instanceof MenuEvent) {
            // On a fragment-hide menu event, the track list redraw is posted to the main handler
            // instead of run inline, so it executes after the current message on that handler's
            // thread.
            if (((MenuEvent)o).getType() == EventType.TYPE_FRAGMENT_HIDE && this.mainHandler != null) {
                this.mainHandler.post((Runnable)new RefreshAdaptersTask(this));
            }
        }
    }
}
