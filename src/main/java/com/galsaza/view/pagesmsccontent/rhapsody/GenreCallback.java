/*
 * Receives a genre Category requested when the artist's genre id was not found in the cached
 * category tree. It writes the category's name into the genre view and sets the genre flag. On
 * failure it only sets the flag, so the page is still revealed.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.model.rhapsody.Category;

final class GenreCallback implements ItemCallback {
    final RhapsodyArtistFragment fragment;
    private int retryCount;

    @Override
    public final void onLoaded(Object result) {
        Category category = (Category) result;
        retryCount = 0;
        Log.i("AllGenres", "null....");
        // setTextSafe skips a null name or a genre view that does not exist yet, leaving the view
        // unchanged.
        RhapsodyArtistFragment.setTextSafe(fragment.genreView, category.name);
        RhapsodyArtistFragment.markGenreLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
    }

    GenreCallback(RhapsodyArtistFragment rhapsodyArtistFragment) {
        fragment = rhapsodyArtistFragment;
        retryCount = 0;
    }

    @Override
    public final void onError() {
        RhapsodyArtistFragment.markGenreLoaded();
        RhapsodyArtistFragment.showContentIfLoaded(fragment);
        retryCount++;
        if (retryCount >= 3) {
        }
    }
}
