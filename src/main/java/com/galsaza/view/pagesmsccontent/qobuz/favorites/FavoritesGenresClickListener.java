/*
 * Opens the genres activity from the favorites title bar, passing genre type 1 as an int extra
 * under a fixed key.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzGenresActivity;

final class FavoritesGenresClickListener implements View.OnClickListener
{
    final FavoritesFragment fragment;
    
    FavoritesGenresClickListener(final FavoritesFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.fragment.getActivity(), QobuzGenresActivity.class);
        // The host activity must be a MusicContentPagersActivity, or the cast on the next line
        // throws.
        intent.putExtra("QobuzGenresActivity genre type", 1);
        ((MusicContentPagersActivity)this.fragment.getActivity()).startActivity(intent);
    }
}
