/*
 * Handles the header and section buttons of TidalUniverseFragment by comparing the clicked view
 * with the fragment's fields. Back pops the activity's support back stack, and more adds a
 * TidalSearchFragment. Each section's more button adds a full list page built from discoveryItems
 * and the current title text: TidalAlbumsFragment for playlists and albums, TidalTracksFragment
 * for tracks. Every page goes into the vfrag container with the flag set to true.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class TidalSectionClickListener
    implements android.view.View.OnClickListener
{

    final TidalUniverseFragment obj;

    TidalSectionClickListener(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onClick(View view)
    {
        // A back tap with no activity or no support fragment manager does nothing.
        if (view == obj.backButton)
        {
            FragmentActivity fragmentactivity = obj.getActivity();
            if (fragmentactivity != null)
            {
                if (fragmentactivity.getSupportFragmentManager() != null)
                {
                    fragmentactivity.getSupportFragmentManager().popBackStack();
                    return;
                }
            }
        } else
        {
            if (view == obj.moreButton)
            {
                TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
                FragmentNavigator.addFragment(obj.getActivity(), R.id.vfrag, tidalsearchfragment, true);
                FragmentActivity fragmentactivity2 = obj.getActivity();
                return;
            }
            if (view == obj.playlistsMore)
            {
                TidalAlbumsFragment tidalalbumsfragment = new TidalAlbumsFragment();
                // setData must run before the page is added, because the new page reads its
                // entries when it creates its view. The type string filters discoveryItems;
                // "playlists" keeps only entries with playing set.
                tidalalbumsfragment.setData(obj.discoveryItems, obj.titleView.getText().toString(), "playlists");
                FragmentNavigator.addFragment(obj.getActivity(), R.id.vfrag, tidalalbumsfragment, true);
                FragmentActivity fragmentactivity4 = obj.getActivity();
                return;
            }
            if (view == obj.albumsMore)
            {
                TidalAlbumsFragment tidalalbumsfragment1 = new TidalAlbumsFragment();
                // Same list and title as the playlists page, but "albums" keeps only entries with
                // shuffle set.
                tidalalbumsfragment1.setData(obj.discoveryItems, obj.titleView.getText().toString(), "albums");
                FragmentNavigator.addFragment(obj.getActivity(), R.id.vfrag, tidalalbumsfragment1, true);
                FragmentActivity fragmentactivity6 = obj.getActivity();
                return;
            }
            if (view == obj.tracksMore)
            {
                TidalTracksFragment tidaltracksfragment = new TidalTracksFragment();
                // The tracks page gets the same list and title through setTracks, with type
                // "tracks".
                tidaltracksfragment.setTracks(obj.discoveryItems, obj.titleView.getText().toString(), "tracks");
                FragmentNavigator.addFragment(obj.getActivity(), R.id.vfrag, tidaltracksfragment, true);
                FragmentActivity fragmentactivity8 = obj.getActivity();
                return;
            }
        }
    }
}
