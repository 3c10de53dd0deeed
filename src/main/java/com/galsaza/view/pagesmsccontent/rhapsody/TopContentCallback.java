/*
 * Fills the artist page's similar-content section from a search result. A result with any
 * non-empty list is stored on the fragment, and its first non-empty list, in the order artists,
 * albums, playlists, tracks, goes to the adapter. Every path, including a null result, an
 * all-empty result and an error, marks the section loaded and calls showContentIfLoaded, so the
 * page is not left waiting on this section.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.model.rhapsody.SearchResults;

final class TopContentCallback
    implements ItemCallback
{

    final RhapsodyArtistFragment fragment;
    private int errorCount;

    @Override
    public final void onLoaded(Object result)
    {
        SearchResults results = (SearchResults)result;
        // A successful response resets the failure count, even when it carries nothing to show.
        errorCount = 0;
        if (results == null)
        {
            RhapsodyArtistFragment.markSimilarArtistsLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
        } else
        if (results.artists != null && results.artists.size() != 0 || results.albums != null && results.albums.size() != 0
                || results.playlists != null && results.playlists.size() != 0 || results.tracks != null && results.tracks.size() != 0)
        {
            if (fragment.similarArtistsLayout == null)
            {
                // Inflated only when the first result with something to display arrives.
                RhapsodyArtistFragment.inflateSimilarArtists(fragment);
            }
            // Kept on the fragment so that ContentItemClickListener resolves taps against the same
            // list that was shown.
            fragment.sourceInfo = results;
            if (results.artists != null && results.artists.size() > 0)
            {
                fragment.similarArtistsAdapter.setArtists(results.artists);
            } else
            if (results.albums != null && results.albums.size() > 0)
            {
                fragment.similarArtistsAdapter.setArtists(results.albums);
            } else
            if (results.playlists != null && results.playlists.size() > 0)
            {
                fragment.similarArtistsAdapter.setArtists(results.playlists);
            } else
            if (results.tracks != null && results.tracks.size() > 0)
            {
                fragment.similarArtistsAdapter.setArtists(results.tracks);
            }
            RhapsodyArtistFragment.markSimilarArtistsLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
        } else
        {
            RhapsodyArtistFragment.markSimilarArtistsLoaded();
            RhapsodyArtistFragment.showContentIfLoaded(fragment);
        }
    }

    @Override
    public final void onError()
    {
        // A failure still counts as loaded, so the page can reveal its other sections.
        errorCount = errorCount + 1;
        RhapsodyArtistFragment.markSimilarArtistsLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        if (errorCount >= 3)
        {
            return;
        } else
        {
            return;
        }
    }

    TopContentCallback(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        fragment = rhapsodyartistfragment;
        errorCount = 0;
    }
}
