/*
 * Favorite albums page. It fetches the user's favorite albums into albums, narrows them to the
 * selected genres in filteredAlbums, and posts an update task to show the result. onResume fetches
 * when nothing is held and otherwise only refilters. State bus events work the same way: RELOAD
 * fetches again and REFRESH refilters. The genre selection is read from the static
 * FavoritesFragment.favoriteItems list, and when that list is absent or empty every album is
 * shown.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.ListListener;
import com.galsaza.adapter3.QobuzSearchAlbumAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.model.data.search.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class AlbumsFragment extends com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment {
    /**
     * Handler through which filterAlbums posts the screen update.
     */
    Handler uiHandler = new Handler();
    private RelativeLayout containerLayout = null;
    RelativeLayout infoLayout = null;
    private TextView emptyHintView = null;
    private Resources resources = null;
    /**
     * Full set of favorite albums from the last fetch; when it is null or empty, onResume starts a
     * new fetch.
     */
    List<DeviceModelBase> albums = new ArrayList();
    /**
     * Albums that pass the genre filter; this is the albums list itself when no genre list exists.
     */
    List<DeviceModelBase> filteredAlbums = new ArrayList();
    QobuzSearchAlbumAdapter adapter = null;
    /**
     * Receives the results of the favorites fetch started by loadAlbums.
     */
    ListListener dataCallback = new FavoriteAlbumsLoadCallback(this);

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment, android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once, then reused whenever the fragment's view is
        // created again.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_qobuz_favorite_albums, (ViewGroup) null);
            setupViews();
            this.listView.setOnRefreshListener(new AlbumsRefreshListener(this));
            this.adapter.setAlbumClickListener(new AlbumsItemClickListener(this));
            applyTheme();
        }
        return this.contentView;
    }

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment
    public final void setupViews() {
        this.containerLayout = (RelativeLayout) this.contentView.findViewById(R.id.container);
        this.infoLayout = (RelativeLayout) this.contentView.findViewById(R.id.vinfolayout);
        this.emptyHintView = (TextView) this.contentView.findViewById(R.id.vemptyHint);
        this.listView = (PTRListView) this.contentView.findViewById(R.id.vlist);
        this.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        this.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
        this.listView.getRefreshableView().setScrollingCacheEnabled(false);
        this.infoLayout.setVisibility(View.GONE);
        style(this.contentView);
        // The adapter is created here, so setupListeners must not run before setupViews.
        this.adapter = new QobuzSearchAlbumAdapter(getActivity(), this);
        this.listView.setAdapter(this.adapter);
    }

    final void loadAlbums() {
        this.infoLayout.setVisibility(View.GONE);
        // Uses resources, which is set in onCreate, so onCreate must have run first.
        WAApplication.instance.showMessageOnUi(getActivity(), true, this.resources.getString(R.string.loading));
        CatalogJsonParser.fetchUserFavorites("albums", this.dataCallback);
    }

    final void filterAlbums() {
        // Without a handler or an adapter, nothing is filtered and nothing is posted.
        if (this.uiHandler != null && this.adapter != null) {
            // With no albums the filter is skipped, but an update is still posted so the screen
            // reflects the current state.
            if (this.albums != null && this.albums.size() > 0) {
                if (this.filteredAlbums == null) {
                    this.filteredAlbums = new ArrayList();
                }
                List<DeviceModelBase> favorites = FavoritesFragment.favoriteItems;
                // filteredAlbums then refers to the same list object as albums, not a copy.
                if (favorites == null || favorites.size() <= 0) {
                    this.filteredAlbums = this.albums;
                } else {
                    // Keep only albums tagged with a selected genre
                    List<DeviceModelBase> list = new ArrayList<>();
                    int size = this.albums.size();
                    for (int i = 0; i < size; i++) {
                        DeviceModelBase item = this.albums.get(i);
                        // Once a genre list exists, items that are not Track objects or have no
                        // genre path never pass. If that list holds genres but none are selected,
                        // no album passes at all.
                        if (item instanceof Track) {
                            Track track = (Track) item;
                            if (track.genrePath != null && track.genrePath.size() != 0) {
                                int j = track.genrePath.size();
                                genreLoop:
                                for (int i2 = 0; i2 < j; i2++) {
                                    // Each genre id on the album is compared in turn with every
                                    // selected Genre.
                                    int tagId = track.genrePath.get(i2).intValue();
                                    int favoriteCount = favorites.size();
                                    for (int j2 = 0; j2 < favoriteCount; j2++) {
                                        DeviceModelBase item1 = favorites.get(j2);
                                        // The genre id must parse as an int, or parseInt throws
                                        // NumberFormatException. An album with tags [3, 7], where
                                        // genres 3 and 7 are both selected, is added once.
                                        if ((item1 instanceof Genre) && ((Genre) item1).selected && tagId == Integer.parseInt(((Genre) item1).id)) {
                                            list.add(item);
                                            break genreLoop;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    this.filteredAlbums = list;
                }
            }
            // The update is posted rather than run inline, so it runs on the handler's thread.
            this.uiHandler.post(new AlbumsUpdateRunnable(this));
        }
    }

    /**
     * Static helper that lets other classes in the package hide the info area.
     */
    static void hideInfoLayout(AlbumsFragment fragment) {
        fragment.infoLayout.setVisibility(View.GONE);
    }

    /**
     * Attaches the same refresh and album click listeners as onCreateView; it needs the listView
     * and adapter from setupViews.
     */
    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment
    public final void setupListeners() {
        this.listView.setOnRefreshListener(new AlbumsRefreshListener(this));
        this.adapter.setAlbumClickListener(new AlbumsItemClickListener(this));
    }

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment, android.support.v4.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment, android.support.v4.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so the resources are ready for any later loadAlbums call.
        this.resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this value replaces anything assigned during base creation.
        this.pullEnabled = false;
    }

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment, android.support.v4.app.Fragment
    public final void onResume() {
        super.onResume();
        // A null or empty album list means a new fetch. Otherwise the held albums are only
        // refiltered, which picks up changes to the static genre selection.
        if (this.albums == null || this.albums.size() <= 0) {
            loadAlbums();
        } else {
            filterAlbums();
        }
    }

    @Override // com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment, java.util.Observer
    public final void update(Observable observable, Object data) {
        // Base handling runs first. A StateEvent with RELOAD fetches again, REFRESH only
        // refilters, and any other data is ignored here.
        super.update(observable, data);
        if (data instanceof StateEvent) {
            StateEvent event = (StateEvent) data;
            if (event.getLevel() == PlaybackType.RELOAD) {
                loadAlbums();
            } else if (event.getLevel() == PlaybackType.REFRESH) {
                filterAlbums();
            }
        }
    }
}
