/*
 * Shows a full result list for one search query and one content type. contentType must be set
 * before onCreateView, because applyTheme reads it to choose the title. onCreateView inflates the
 * layout once and runs setupViews, setupListeners and applyTheme in that order, since the later
 * steps use the views found by setupViews. When onEmptyAction runs with a query, it posts a
 * LoadMoreRunnable that calls loadResults. The shared MoreSearchCallback then stores the results
 * and installs the matching adapter, and MoreItemClickListener opens detail pages from the same
 * lists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodySearchAlbumAdapter;
import com.galsaza.rhapsody.RhapsodySearchArtistAdapter;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.rhapsody.SearchAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.view.alarm.util.StringUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Observable;

public final class RhapsodyMoreFragment extends RhapsodyContentFragment
{

    /**
     * contentType starts at -1, which matches none of the four codes. Until setContentType is
     * called, the title is left unchanged, LoadMoreRunnable sends no request and item taps are
     * ignored.
     */
    public RhapsodyMoreFragment()
    {
        backButton = null;
        titleView = null;
        moreButton = null;
        query = null;
        artists = null;
        artistAdapter = null;
        tracks = null;
        trackAdapter = null;
        albums = null;
        albumAdapter = null;
        playlists = null;
        playlistAdapter = null;
        contentType = -1;
        clickListener = new MoreClickHandler(this);
        searchCallback = null;
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
        // The type codes are 0 artists, 1 tracks, 2 albums and 3 playlists, and every class in
        // this package that reads contentType uses the same codes. Titles are upper-cased with the
        // default locale.
        if (contentType == 0)
        {
            titleView.setText(resources.getString(R.string.more_artists).toUpperCase());
        } else
        if (contentType == 1)
        {
            titleView.setText(resources.getString(R.string.more_tracks).toUpperCase());
        } else
        if (contentType == 2)
        {
            titleView.setText(resources.getString(R.string.more_albums).toUpperCase());
        } else
        if (contentType == 3)
        {
            titleView.setText(resources.getString(R.string.more_playlists).toUpperCase());
            return;
        }
    }

    /**
     * Is static so that LoadMoreRunnable can call it with the fragment. It maps a type code to the
     * search type name sent to the service; for example, 2 becomes "album".
     */
    static void loadResults(RhapsodyMoreFragment fragment, int type, String query)
    {
        String searchType = null;
        if (type == 0)
        {
            searchType = "artist";
        } else
        if (type == 1)
        {
            searchType = "track";
        } else
        if (type == 2)
        {
            searchType = "album";
        } else
        if (type == 3)
        {
            searchType = "playlist";
        }
        // Only an unknown type code leaves searchType null, and in that case no loading message is
        // shown and no request is sent.
        if (!StringUtils.isEmpty(searchType))
        {
            fragment.showLoadingToast(fragment.resources.getString(R.string.loading), 5000L);
            // One MoreSearchCallback is created on first use and reused for later searches, so
            // every result is delivered to this fragment.
            if (fragment.searchCallback == null)
                fragment.searchCallback = new MoreSearchCallback(fragment);
            // The one-argument URLEncoder.encode uses the platform default charset, so "hip hop"
            // becomes "hip+hop". query must not be null here; onEmptyAction checks it before
            // posting.
            MusicServiceApi.search(100, URLEncoder.encode(query), searchType, fragment.searchCallback);
        }
    }

    public final void setContentType(int i)
    {
        contentType = i;
    }

    public final void setQuery(String s)
    {
        query = s;
    }

    @Override
    public final void setupViews()
    {
        headerView = contentView.findViewById(R.id.vheader);
        // The header and the more button start out shown.
        headerView.setVisibility(View.VISIBLE);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        // The pull-to-refresh view wraps the actual ListView, so the divider colour and height are
        // set on getRefreshableView(). The height is read from a dimension resource as whole
        // pixels.
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.percent_40_white)));
        listView.getRefreshableView().setDividerHeight(resources.getDimensionPixelSize(R.dimen.page_margin_width));
    }

    @Override
    public final void setupListeners()
    {
        // The back and more buttons share the single clickListener created in the constructor.
        listView.setOnItemClickListener(new MoreItemClickListener(this));
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Only fragment-hide menu events cause a refresh, and it is posted to the handler after
        // super.update has handled the event.
        if (data instanceof MenuEvent && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
        {
            handler.post(new RefreshAdapterRunnable(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // contentView is kept across calls, so a fragment coming back from the back stack reuses
        // its inflated view without running setup again or replacing its adapters.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    protected final void onEmptyAction()
    {
        super.onEmptyAction();
        // With no query nothing is loaded. Otherwise the loading message is shown and the search
        // starts 150 ms later on the handler.
        if (!StringUtils.isEmpty(query))
        {
            showLoadingToast(resources.getString(R.string.loading), 5000L);
            handler.postDelayed(new LoadMoreRunnable(this), 150L);
        }
    }

    Button backButton;
    private View.OnClickListener clickListener;
    /**
     * Each result list is paired with an adapter. MoreSearchCallback replaces both, and
     * MoreItemClickListener reads items from the list by position.
     */
    List<Album> albums;
    RhapsodySearchAlbumAdapter albumAdapter;
    List<Artist> artists;
    RhapsodySearchArtistAdapter artistAdapter;
    View headerView;
    Button moreButton;
    String query;
    MoreSearchCallback searchCallback;
    /**
     * Holds -1 until setContentType is called; the valid codes are 0 to 3.
     */
    int contentType;
    private TextView titleView;
    List<Track> tracks;
    TrackAdapter trackAdapter;
    List<Playlist> playlists;
    SearchAdapter playlistAdapter;
}
