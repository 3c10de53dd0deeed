/*
 * One click handler is shared by the five clickable views of TidalHomeFragment. It tells them
 * apart by identity against the fragment's fields, then either pops the back stack or pushes a new
 * fragment into vfrag for the chosen section.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

import java.util.Arrays;

final class TidalHomeClickListener implements View.OnClickListener
{
    final TidalHomeFragment fragment;
    
    TidalHomeClickListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // The identity checks depend on setupViews having filled these fields before
        // setupListeners attaches this listener. A view that matches none of them is ignored.
        if (view == this.fragment.backButton) {
            final FragmentActivity activity = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached, and in that case the back
            // press does nothing.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        else if (view == this.fragment.moreButton) {
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, new TidalSearchFragment(), true);
            this.fragment.getActivity();
        }
        else if (view == this.fragment.playlistsMoreView) {
            final TidalTabsFragment tidalTabsFragment = new TidalTabsFragment();
            // The current genre is wrapped as a one-element list. The title comes from the same
            // string resource as the playlists section label, and "playlists" is passed as the
            // type.
            tidalTabsFragment.setData(Arrays.asList(this.fragment.genre), this.fragment.resources.getString(R.string.sourcemanage_tidal_005), "playlists");
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTabsFragment, true);
            this.fragment.getActivity();
        }
        else if (view == this.fragment.albumsMoreView) {
            final TidalTabsFragment tidalTabsFragment = new TidalTabsFragment();
            // Same as the playlists branch, but it uses the albums label string and the "albums"
            // type.
            tidalTabsFragment.setData(Arrays.asList(this.fragment.genre), this.fragment.resources.getString(R.string.sourcemanage_tidal_011), "albums");
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTabsFragment, true);
            this.fragment.getActivity();
        }
        else if (view == this.fragment.tracksMoreView) {
            final GenreTracksFragment genreTracksFragment = new GenreTracksFragment();
            // Tracks open in GenreTracksFragment rather than TidalTabsFragment, with the tracks
            // section's label string and the "tracks" type.
            genreTracksFragment.setGenreData(Arrays.asList(this.fragment.genre), this.fragment.resources.getString(R.string.sourcemanage_tidal_007), "tracks");
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, genreTracksFragment, true);
            this.fragment.getActivity();
        }
    }
}
