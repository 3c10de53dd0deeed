/*
 * Builds and runs a search screen over Deezer content. The view tree is inflated once and wired to
 * listeners, then filled from one DeezerItem result whose child items are sorted into album,
 * artist, track and playlist sections. Each section has a layout, a "see all" button and a
 * divider-less list backed by a LimitedTrackAdapter limited to three rows. Four has* flags record
 * which sections have rows, and updateEmptyState turns them into either the result layout or an
 * empty message. Listener classes in the package read and write the package-private fields (query,
 * searchUrl, searchCallback, section items, buttons) to run searches and open detail pages.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.deezer.adapter.LimitedTrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.dialog.SearchHistoryPopup;

import java.util.List;
import java.util.Observable;

public final class DeezerSearchFragment extends TrackListFragment
{

    /**
     * Every view and adapter reference starts at null, and query and searchUrl start as empty
     * strings. The click listener is created here, before any view exists. defaultSource is copied
     * from the static DeezerFragment.searchEntry when that is set. Otherwise it stays null, and
     * SearchTextListener then ignores selected searches.
     */
    public DeezerSearchFragment()
    {
        defaultSource = null;
        backButton = null;
        titleView = null;
        searchHeadView = null;
        searchTextView = null;
        hintLayout = null;
        searchingLayout = null;
        loadingIcon = null;
        loadingText = null;
        query = "";
        resultLayout = null;
        artistsLayout = null;
        artistsButton = null;
        artistsList = null;
        artistsAdapter = null;
        artistsItem = null;
        tracksLayout = null;
        tracksButton = null;
        tracksList = null;
        tracksAdapter = null;
        tracksItem = null;
        albumsLayout = null;
        albumsButton = null;
        albumsList = null;
        albumsAdapter = null;
        albumsItem = null;
        playlistsLayout = null;
        playlistsButton = null;
        playlistsList = null;
        playlistsAdapter = null;
        playlistsItem = null;
        clickListener = new SearchClickListener(this);
        searchUrl = "";
        searchCallback = null;
        hasArtists = false;
        hasAlbums = false;
        hasTracks = false;
        hasPlaylists = false;
        if (com.galsaza.view.pagesmsccontent.deezer.DeezerFragment.searchEntry != null)
            defaultSource = com.galsaza.view.pagesmsccontent.deezer.DeezerFragment.searchEntry;
    }

    /**
     * Hides the hint and the empty view, and shows or hides the searching panel by the flag. Given
     * keyword abba, the loading text becomes the beingSearching string followed by " 'abba'...". A
     * null keyword leaves the previous text in place.
     */
    void showSearching(boolean searching, String keyword)
    {
        hintLayout.setVisibility(View.GONE);
        showEmptyView(rootView, false, null);
        searchingLayout.setVisibility(searching ? View.VISIBLE : View.GONE);
        if (keyword != null)
            loadingText.setText((new StringBuilder()).append(resources.getString(com.galsaza.MusicMecca.R.string.beingSearching)).append(" '").append(keyword).append("'...").toString());
    }

    // Splits the search result into its album, artist, track and playlist sections by key.
    void showSearchResult(DeezerItem result)
    {
        DeezerItem playlists = null;
        // A null result, a missing page or an empty item list clears all four sections, which ends
        // with the empty message.
        if (result == null || result.page == null || result.page.items == null || result.page.items.size() <= 0)
        {
            setAlbumsItem(null);
            setArtistsItem(null);
            setTracksItem(null);
            setPlaylistsItem(null);
        } else
        {
            List<DeezerItem> items = result.page.items;
            DeezerItem tracks = null;
            DeezerItem artists = null;
            DeezerItem albums = null;
            // Each id is matched by substring in the order album, artist, track, playlist, and the
            // first test that matches wins. If two items match the same section, the later one
            // replaces the earlier. Null entries are skipped, but item.id is dereferenced, so it
            // must be non-null.
            for (int i = 0; i < items.size(); i++)
            {
                DeezerItem item = items.get(i);
                if (item == null)
                    continue;
                if (item.id.contains("search.album"))
                    albums = item;
                else if (item.id.contains("search.artist"))
                    artists = item;
                else if (item.id.contains("search.track"))
                    tracks = item;
                else if (item.id.contains("search.playlist"))
                    playlists = item;
            }
            // Sections with no match get null, which hides them. Each setter re-runs
            // updateEmptyState, so the screen's final state is settled by the last call,
            // setPlaylistsItem.
            setAlbumsItem(albums);
            setArtistsItem(artists);
            setTracksItem(tracks);
            setPlaylistsItem(playlists);
        }
    }

    /**
     * The item is stored even when it has no rows. The section counts as filled only when
     * page.items is non-empty. The see-all button shows only above three rows, matching the
     * adapter's limit of three: 4 rows makes it VISIBLE, while 3 makes it INVISIBLE, which keeps
     * its space.
     */
    private void setArtistsItem(com.galsaza.model.deezer.DeezerItem deezeritem)
    {
        boolean flag;
        if (deezeritem != null && deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
            flag = true;
        else
            flag = false;
        artistsItem = deezeritem;
        if (flag)
        {
            artistsLayout.setVisibility(View.VISIBLE);
            artistsAdapter.setTracks(deezeritem.page.items);
            Button button = artistsButton;
            int i;
            if (deezeritem.page.items.size() > 3)
                i = View.VISIBLE;
            else
                i = View.INVISIBLE;
            button.setVisibility(i);
        } else
        {
            artistsLayout.setVisibility(View.GONE);
            // The adapter is handed null so it does not keep the previous query's rows.
            artistsAdapter.setTracks(((java.util.List) (null)));
        }
        hasArtists = flag;
        updateEmptyState();
    }

    /**
     * Same steps as setArtistsItem, applied to the albums layout, adapter, button and hasAlbums.
     */
    private void setAlbumsItem(com.galsaza.model.deezer.DeezerItem deezeritem)
    {
        boolean flag;
        if (deezeritem != null && deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
            flag = true;
        else
            flag = false;
        albumsItem = deezeritem;
        if (flag)
        {
            albumsLayout.setVisibility(View.VISIBLE);
            albumsAdapter.setTracks(deezeritem.page.items);
            Button button = albumsButton;
            int i;
            if (deezeritem.page.items.size() > 3)
                i = View.VISIBLE;
            else
                i = View.INVISIBLE;
            button.setVisibility(i);
        } else
        {
            albumsLayout.setVisibility(View.GONE);
            albumsAdapter.setTracks(((java.util.List) (null)));
        }
        hasAlbums = flag;
        updateEmptyState();
    }

    /**
     * Same steps as setArtistsItem, applied to the playlists layout, adapter, button and
     * hasPlaylists.
     */
    private void setPlaylistsItem(com.galsaza.model.deezer.DeezerItem deezeritem)
    {
        boolean flag;
        if (deezeritem != null && deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
            flag = true;
        else
            flag = false;
        playlistsItem = deezeritem;
        if (flag)
        {
            playlistsLayout.setVisibility(View.VISIBLE);
            playlistsAdapter.setTracks(deezeritem.page.items);
            Button button = playlistsButton;
            int i;
            if (deezeritem.page.items.size() > 3)
                i = View.VISIBLE;
            else
                i = View.INVISIBLE;
            button.setVisibility(i);
        } else
        {
            playlistsLayout.setVisibility(View.GONE);
            playlistsAdapter.setTracks(((java.util.List) (null)));
        }
        hasPlaylists = flag;
        updateEmptyState();
    }

    /**
     * Same steps as setArtistsItem, applied to the tracks layout, adapter, button and hasTracks.
     */
    private void setTracksItem(com.galsaza.model.deezer.DeezerItem deezeritem)
    {
        boolean flag;
        if (deezeritem != null && deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
            flag = true;
        else
            flag = false;
        tracksItem = deezeritem;
        if (flag)
        {
            tracksLayout.setVisibility(View.VISIBLE);
            tracksAdapter.setTracks(deezeritem.page.items);
            Button button = tracksButton;
            int i;
            if (deezeritem.page.items.size() > 3)
                i = View.VISIBLE;
            else
                i = View.INVISIBLE;
            button.setVisibility(i);
        } else
        {
            tracksLayout.setVisibility(View.GONE);
            tracksAdapter.setTracks(((java.util.List) (null)));
        }
        hasTracks = flag;
        updateEmptyState();
    }

    private void updateEmptyState()
    {
        // Any one filled section shows the result layout. With none, the empty view shows
        // no_matching_results_for formatted with the query in double quotes: query abba fills the
        // placeholder with "abba".
        if (hasAlbums || hasArtists || hasTracks || hasPlaylists)
        {
            showEmptyView(rootView, false, null);
            resultLayout.setVisibility(View.VISIBLE);
        } else
        {
            showEmptyView(rootView, true, String.format(resources.getString(com.galsaza.MusicMecca.R.string.no_matching_results_for), new Object[] {
                (new StringBuilder()).append("\"").append(query).append("\"").toString()
            }));
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing; the screen is styled once, by style(rootView) in setupViews.
     */
    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated and wired only on the first call. Later calls return the same tree
        // with its current results, so setupViews and setupListeners run once per instance.
        if (rootView == null)
        {
            // Inflated with a null parent, so no layout params from the container are applied to
            // the root.
            rootView = layoutinflater.inflate(com.galsaza.MusicMecca.R.layout.frag_deezer_search, ((ViewGroup) (null)));
            setupViews();
            setupListeners();
        }
        return rootView;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // searchDialog stays null until setupViews has run, hence the null check before a showing
        // popup is closed on pause.
        if (searchDialog != null && searchDialog.isShowing())
            searchDialog.dismiss();
    }

    @Override
    public final void setupListeners()
    {
        // This relies on setupViews having created every view, adapter and searchDialog. One
        // SearchClickListener serves the head, text, back and four see-all views, and tells them
        // apart by reference.
        super.setupListeners();
        searchHeadView.setOnClickListener(clickListener);
        searchTextView.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        // Choosing an entry in the history popup goes to SearchTextListener, which sends the
        // request.
        searchDialog.setResultListener(new SearchTextListener(this));
        albumsButton.setOnClickListener(clickListener);
        artistsButton.setOnClickListener(clickListener);
        tracksButton.setOnClickListener(clickListener);
        playlistsButton.setOnClickListener(clickListener);
        // Each list gets a select listener for a row tap and a more listener for the row's
        // options. Tracks rows use TrackItemClickListener and AlbumSelectListener. Albums rows use
        // SearchAlbumSelectListener and TrackSelectListener.
        artistsAdapter.setSelectListener(new SearchArtistSelectListener(this));
        artistsAdapter.setMoreListener(new ArtistSelectListener(this));
        tracksAdapter.setSelectListener(new TrackItemClickListener(this));
        tracksAdapter.setMoreListener(new AlbumSelectListener(this));
        albumsAdapter.setSelectListener(new SearchAlbumSelectListener(this));
        albumsAdapter.setMoreListener(new TrackSelectListener(this));
        playlistsAdapter.setSelectListener(new SearchPlaylistSelectListener(this));
        playlistsAdapter.setMoreListener(new PlaylistSelectListener(this));
    }

    @Override
    public final void setupViews()
    {
        // Parent setup runs first, and every lookup below needs rootView to be inflated already.
        super.setupViews();
        header = rootView.findViewById(com.galsaza.MusicMecca.R.id.vheader);
        backButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.vback);
        moreButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.vmore);
        titleView = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vtitle);
        titleView.setText(resources.getString(com.galsaza.MusicMecca.R.string.deezer_search).toUpperCase());
        searchHeadView = rootView.findViewById(com.galsaza.MusicMecca.R.id.search_head);
        searchTextView = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.text);
        hintLayout = (RelativeLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_search_hint);
        searchingLayout = (RelativeLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_searching);
        loadingIcon = (ImageView)rootView.findViewById(com.galsaza.MusicMecca.R.id.iv_loading);
        loadingText = (TextView)rootView.findViewById(com.galsaza.MusicMecca.R.id.tv_loading);
        scrollView = (PTRScrollView)rootView.findViewById(com.galsaza.MusicMecca.R.id.main_view);
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);
        // The cast needs the loading icon's background to be an AnimationDrawable. It is set to
        // loop and started here, whether or not the searching panel is visible.
        AnimationDrawable animationdrawable = (AnimationDrawable)loadingIcon.getBackground();
        animationdrawable.setOneShot(false);
        animationdrawable.start();
        // The history popup is keyed "deezer_search" and given an empty hint.
        searchDialog = new SearchHistoryPopup(getActivity(), "deezer_search");
        searchDialog.setHint("");
        resultLayout = (RelativeLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_search_result);
        artistsLayout = (LinearLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_artists);
        artistsButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.btn_artists);
        // The label is the see-all string followed by " >"; the same pattern is used for all four
        // buttons.
        artistsButton.setText((new StringBuilder()).append(resources.getString(com.galsaza.MusicMecca.R.string.see_all_artists)).append(" >").toString());
        artistsList = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vlist_artists);
        artistsList.setDivider(null);
        // Each section's adapter shows at most three rows, and the see-all button opens the whole
        // section.
        artistsAdapter = new LimitedTrackAdapter(this);
        artistsAdapter.limitToThree();
        artistsList.setAdapter(artistsAdapter);
        tracksLayout = (LinearLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_tracks);
        tracksButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.btn_tracks);
        tracksButton.setText((new StringBuilder()).append(resources.getString(com.galsaza.MusicMecca.R.string.see_all_tracks)).append(" >").toString());
        tracksList = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vlist_tracks);
        tracksList.setDivider(null);
        tracksAdapter = new LimitedTrackAdapter(this);
        tracksAdapter.limitToThree();
        tracksList.setAdapter(tracksAdapter);
        albumsLayout = (LinearLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_albums);
        albumsButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.btn_albums);
        albumsButton.setText((new StringBuilder()).append(resources.getString(com.galsaza.MusicMecca.R.string.see_all_albums)).append(" >").toString());
        albumsList = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vlist_albums);
        albumsList.setDivider(null);
        albumsAdapter = new LimitedTrackAdapter(this);
        albumsAdapter.limitToThree();
        albumsList.setAdapter(albumsAdapter);
        playlistsLayout = (LinearLayout)rootView.findViewById(com.galsaza.MusicMecca.R.id.layout_playlists);
        playlistsButton = (Button)rootView.findViewById(com.galsaza.MusicMecca.R.id.btn_playlists);
        playlistsButton.setText((new StringBuilder()).append(resources.getString(com.galsaza.MusicMecca.R.string.see_all_playlists)).append(" >").toString());
        playlistsList = (ExpendListView)rootView.findViewById(com.galsaza.MusicMecca.R.id.vlist_playlists);
        playlistsList.setDivider(null);
        playlistsAdapter = new LimitedTrackAdapter(this);
        playlistsAdapter.limitToThree();
        playlistsList.setAdapter(playlistsAdapter);
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        // After the parent handles the event, a TYPE_FRAGMENT_HIDE MenuEvent posts
        // TracksRefreshRunnable to the handler, which redraws the tracks list. Other data is left
        // to the parent alone.
        super.update(observable, data);
        if (data instanceof MenuEvent)
        {
            if (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
            {
                handler.post(new TracksRefreshRunnable(this));
                return;
            }
        }
    }

    /**
     * One instance is shared by the search head, text view, back button and four see-all buttons.
     */
    private View.OnClickListener clickListener;
    SearchHistoryPopup searchDialog;
    com.galsaza.deezer.adapter.LimitedTrackAdapter tracksAdapter;
    com.galsaza.model.deezer.DeezerItem tracksItem;
    View header;
    /**
     * Copied from DeezerFragment.searchEntry. Its subtitle is the base of every search URL, and
     * while it is null selected searches do nothing.
     */
    com.galsaza.model.deezer.DeezerItem defaultSource;
    Button backButton;
    private Button moreButton;
    private TextView titleView;
    View searchHeadView;
    TextView searchTextView;
    RelativeLayout hintLayout;
    RelativeLayout searchingLayout;
    private ImageView loadingIcon;
    TextView loadingText;
    /**
     * Last search text; it appears in the empty message and prefills the popup.
     */
    String query;
    private RelativeLayout resultLayout;
    private LinearLayout artistsLayout;
    Button artistsButton;
    private ExpendListView artistsList;
    private com.galsaza.deezer.adapter.LimitedTrackAdapter artistsAdapter;
    /**
     * Whole section item, which the see-all handler hands to DeezerSearchResultFragment.
     */
    com.galsaza.model.deezer.DeezerItem artistsItem;
    private LinearLayout tracksLayout;
    Button tracksButton;
    private ExpendListView tracksList;
    private LinearLayout albumsLayout;
    Button albumsButton;
    private ExpendListView albumsList;
    private com.galsaza.deezer.adapter.LimitedTrackAdapter albumsAdapter;
    com.galsaza.model.deezer.DeezerItem albumsItem;
    private LinearLayout playlistsLayout;
    Button playlistsButton;
    private ExpendListView playlistsList;
    private com.galsaza.deezer.adapter.LimitedTrackAdapter playlistsAdapter;
    com.galsaza.model.deezer.DeezerItem playlistsItem;
    /**
     * Full request URL set by SearchTextListener for the latest search.
     */
    String searchUrl;
    /**
     * Created by SearchTextListener on the first search and reused for later ones.
     */
    SearchFetchCallback searchCallback;
    /**
     * The four has* flags say which sections currently have rows, and updateEmptyState reads all
     * of them.
     */
    private boolean hasArtists;
    private boolean hasAlbums;
    private boolean hasTracks;
    private boolean hasPlaylists;
}
