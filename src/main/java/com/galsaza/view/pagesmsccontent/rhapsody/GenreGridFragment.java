/*
 * Shows a two-column pull-to-refresh grid of albums and opens an album page when a cell is tapped.
 * The list either comes from setGenres or is fetched once the activity exists. With no selected
 * genre the overall top albums are requested through GenreListCallback; with one, that genre's top
 * albums are requested through GenreArtistCallback. Both callbacks write into genres and the
 * shared adapter, and GenreItemClickListener indexes the same list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public final class GenreGridFragment extends RhapsodyContentFragment {
    public GenreGridFragment() {
        genres = null;
        selectedGenre = null;
        artistCallback = null;
    }

    public final void setSelectedGenre(TrackNode genre) {
        selectedGenre = genre;
    }

    public final void setGenres(List<Album> list) {
        genres = list;
    }

    @Override
    public final void setupViews() {
        gridView = (PTRGridView) contentView.findViewById(R.id.vgrid);
        gridView.getRefreshableView().setNumColumns(2);
        gridView.getRefreshableView().setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.px20));
        gridView.getRefreshableView().setVerticalSpacing(0);
        gridView.setPadding(resources.getDimensionPixelSize(R.dimen.px20), 0, resources.getDimensionPixelSize(R.dimen.px20), 0);
        style(contentView);
        // Both load callbacks write to this adapter, so it has to exist before onActivityCreated
        // starts a request; onCreateView builds it first.
        adapter = new RhapsodyAlbumAdapter(this);
        adapter.setNumbered(true);
        gridView.setAdapter(adapter);
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();
        gridView.setOnItemClickListener(new GenreItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only once; later calls return the cached view unchanged.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // With no genre chosen, the overall top albums are fetched unless a non-empty list was
        // supplied beforehand.
        if (selectedGenre == null) {
            if (genres == null || genres.size() == 0) {
                showLoadingToast(resources.getString(R.string.loading), 5000L);
                // The callback is created once and reused, so later requests share its error
                // count.
                if (listCallback == null) {
                    listCallback = new GenreListCallback(this);
                }
                MusicServiceApi.getTopAlbums(listCallback);
            } else {
                adapter.setAlbums(genres);
            }
        } else if (selectedGenre.categories != null && selectedGenre.categories.size() > 0) {
            if (genres == null || genres.size() == 0) {
                showLoadingToast(resources.getString(R.string.loading), 5000L);
                if (artistCallback == null) {
                    artistCallback = new GenreArtistCallback(this);
                }
                // Only the first category's id is used to query the genre's albums.
                MusicServiceApi.getGenreTopAlbums(selectedGenre.categories.get(0).id, artistCallback);
            } else {
                adapter.setAlbums(genres);
            }
        }
    }

    /**
     * Package-private so the callbacks and the click listener can read and replace these fields.
     */
    RhapsodyAlbumAdapter adapter;
    GenreListCallback listCallback;
    /**
     * Current album list, indexed directly by grid position.
     */
    List<Album> genres;
    private TrackNode selectedGenre;
    GenreArtistCallback artistCallback;
}
