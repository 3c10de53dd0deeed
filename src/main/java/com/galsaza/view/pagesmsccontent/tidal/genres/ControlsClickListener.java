/*
 * Handles clicks on every TidalTracksFragment control through one listener. onClick compares the
 * clicked view by identity against the owner's button fields. Each match leads to back navigation,
 * a pushed search or other-albums fragment, playback toggling, the track menu or a favorite
 * request.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class ControlsClickListener implements View.OnClickListener {
    final TidalTracksFragment owner;

    @Override
    public final void onClick(View view) {
        // Matching needs the owner's button fields to be assigned before this listener is
        // attached. A view that matches none of them does nothing.
        if (view == this.owner.backButton) {
            FragmentActivity activity = this.owner.getActivity();
            // getActivity() returns null once the fragment is detached, so in that case the
            // back-stack pop is skipped.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == this.owner.moreButton) {
            TidalSearchFragment searchFragment = new TidalSearchFragment();
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, searchFragment, true);
            this.owner.getActivity();
        } else if (view == this.owner.playButton) {
            this.owner.togglePlayback();
        } else if (view == this.owner.presetButton) {
            this.owner.showTrackMenu(view);
        } else if (view == this.owner.heartButton) {
            // isFavorite only chooses which request to send; this listener never changes the flag
            // itself.
            if (this.owner.isFavorite) {
                this.owner.removeFavorite();
            } else {
                this.owner.addFavorite();
            }
        } else if (view == this.owner.albumsMoreButton) {
            OtherAlbumsFragment albumsFragment = new OtherAlbumsFragment();
            // Passes the owner's current albumItems and itemType. OtherAlbumsFragment gives
            // itemType to its adapter as the title.
            albumsFragment.setData(this.owner.albumItems, this.owner.itemType);
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, albumsFragment, true);
        }

    }

    ControlsClickListener(TidalTracksFragment owner) {
        this.owner = owner;
    }
}
