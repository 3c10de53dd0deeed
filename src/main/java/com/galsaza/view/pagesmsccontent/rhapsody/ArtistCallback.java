/*
 * Handles the result of an artist lookup for RhapsodyArtistFragment. On success or failure it sets
 * the artist flag and asks the fragment to reveal its content. On success it also stores the
 * artist and starts genre resolution when the artist has a genre.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.model.rhapsody.Artist;

final class ArtistCallback implements ItemCallback {
    final RhapsodyArtistFragment fragment;
    private int retryCount;

    @Override
    public final void onLoaded(Object result) {
        Artist artist1 = (Artist) result;
        retryCount = 0;
        RhapsodyArtistFragment.markArtistLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        // The artist is stored before updateGenre runs, because updateGenre reads the genre id
        // from fragment.artist rather than from its argument.
        fragment.artist = artist1;
        if (artist1.genre != null) {
            RhapsodyArtistFragment.updateGenre(fragment, artist1);
        }
    }

    ArtistCallback(RhapsodyArtistFragment fragment) {
        this.fragment = fragment;
        retryCount = 0;
    }

    @Override
    public final void onError() {
        // A failed artist load means no genre lookup will follow, so the genre flag is set here
        // too; otherwise the page could never be revealed.
        RhapsodyArtistFragment.markArtistLoaded();
        RhapsodyArtistFragment.markGenreLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        retryCount++;
        if (retryCount >= 3) {
        }
    }
}
