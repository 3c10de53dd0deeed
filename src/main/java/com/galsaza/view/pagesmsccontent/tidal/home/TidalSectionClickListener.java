package com.galsaza.view.pagesmsccontent.tidal.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

import java.util.List;

/**
 * One listener for the header and section "more" buttons. The clicked view is matched by identity.
 */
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
        // Back pops one back stack entry. Does nothing when the fragment has no activity.
        if (view == obj.backButton)
        {
            FragmentActivity fragmentactivity = obj.getActivity();
            if (fragmentactivity != null)
            {
                android.support.v4.app.FragmentManager fragmentmanager = fragmentactivity.getSupportFragmentManager();
                if (fragmentmanager != null)
                {
                    android.support.v4.app.FragmentManager fragmentmanager2 = fragmentactivity.getSupportFragmentManager();
                    fragmentmanager2.popBackStack();
                    return;
                }
            }
        } else
        {
            if (view == obj.moreButton)
            {
                // Search is added on top with a back stack entry, so Back returns here.
                TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
                Fragment fragment = tidalsearchfragment;
                FragmentActivity fragmentactivity1 = obj.getActivity();
                FragmentNavigator.addFragment(fragmentactivity1, R.id.vfrag, fragment, true);
                FragmentActivity fragmentactivity2 = obj.getActivity();
                return;
            }
            // Playlists and albums open the same fragment with different types. The full
            // discoveryItems list is passed, and setData filters it by type.
            if (view == obj.playlistsMore)
            {
                TidalAlbumsFragment tidalalbumsfragment = new TidalAlbumsFragment();
                List list = obj.discoveryItems;
                String s = obj.titleView.getText().toString();
                // setData runs before the fragment is added, so its tabs exist when its view is
                // built.
                tidalalbumsfragment.setData(list, s, "playlists");
                Fragment fragment1 = tidalalbumsfragment;
                FragmentActivity fragmentactivity3 = obj.getActivity();
                FragmentNavigator.addFragment(fragmentactivity3, R.id.vfrag, fragment1, true);
                FragmentActivity fragmentactivity4 = obj.getActivity();
                return;
            }
            if (view == obj.albumsMore)
            {
                TidalAlbumsFragment tidalalbumsfragment1 = new TidalAlbumsFragment();
                List list1 = obj.discoveryItems;
                String s1 = obj.titleView.getText().toString();
                tidalalbumsfragment1.setData(list1, s1, "albums");
                Fragment fragment2 = tidalalbumsfragment1;
                FragmentActivity fragmentactivity5 = obj.getActivity();
                FragmentNavigator.addFragment(fragmentactivity5, R.id.vfrag, fragment2, true);
                FragmentActivity fragmentactivity6 = obj.getActivity();
                return;
            }
            // Tracks open a different fragment but get the same data and current title text.
            if (view == obj.tracksMore)
            {
                TidalTracksFragment tidaltracksfragment = new TidalTracksFragment();
                List list2 = obj.discoveryItems;
                String s2 = obj.titleView.getText().toString();
                tidaltracksfragment.setTracks(list2, s2, "tracks");
                Fragment fragment3 = tidaltracksfragment;
                FragmentActivity fragmentactivity7 = obj.getActivity();
                FragmentNavigator.addFragment(fragmentactivity7, R.id.vfrag, fragment3, true);
                FragmentActivity fragmentactivity8 = obj.getActivity();
                return;
            }
        }
    }
}
