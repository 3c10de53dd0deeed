/*
 * Redraws the heart button from the fragment's heartEnabled flag. True gives the selected drawable
 * and false gives the default one. FavoriteStateCallback posts it after working out the flag from
 * the favorites list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;

final class FavoriteIconRunnable implements Runnable
{
    final RadioPodcastDetailFragment fragment;
    
    FavoriteIconRunnable(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        if (this.fragment.heartEnabled) {
            this.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
        }
        else {
            this.fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
        }
    }
}
