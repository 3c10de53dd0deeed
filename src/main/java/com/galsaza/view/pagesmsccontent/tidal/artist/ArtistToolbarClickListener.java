/*
 * Dispatches clicks on the artist page's header and section views by comparing the clicked view
 * with the fragment's view fields. Back pops the activity's back stack, the more button opens a
 * search screen, and each section link opens a list screen built for the one artist with the page
 * title and that section's category key. The heart adds or removes the favorite according to
 * isLoaded, while the play and preset buttons delegate to the fragment. A view that matches none
 * of the fields falls through with no effect.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

import java.util.Arrays;
import java.util.List;

final class ArtistToolbarClickListener
    implements android.view.View.OnClickListener
{

    final ArtistDetailFragment fragment;

    ArtistToolbarClickListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Comparison is by identity, so the view must be the very instance held in the fragment
        // field.
        if (view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // getActivity is null once the fragment is detached; checking first keeps a late back
            // tap during teardown from throwing.
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
            {
                fragmentactivity.getSupportFragmentManager().popBackStack();
            }
            return;
        } else
        if (view == fragment.moreButton)
        {
            TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
            // Every screen opened by this listener is added into the same R.id.vfrag container,
            // with the same final argument true.
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidalsearchfragment, true);
            fragment.getActivity();
            return;
        }
        if (view == fragment.epsMoreText)
        {
            TidalTabsFragment tidaltabsfragment2 = new TidalTabsFragment();
            // The list holds only the fragment's artist, and setData receives it with the page's
            // current title text and a category key.
            List list1 = Arrays.asList(new PlaybackInfo[] {
                fragment.artist
            });
            // EPSANDSINGLES, COMPILATIONS and ALBUMS are the same keys TidalCategoryCallback
            // compares against to fill epsList, appearsList and albumList.
            tidaltabsfragment2.setData(list1, fragment.titleText.getText().toString(), "EPSANDSINGLES");
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltabsfragment2, true);
            fragment.getActivity();
            return;
        }
        if (view == fragment.appearsMoreText)
        {
            TidalTabsFragment tidaltabsfragment1 = new TidalTabsFragment();
            List list = Arrays.asList(new PlaybackInfo[] {
                fragment.artist
            });
            tidaltabsfragment1.setData(list, fragment.titleText.getText().toString(), "COMPILATIONS");
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltabsfragment1, true);
            fragment.getActivity();
            return;
        }
        // The albums link follows the same steps as the two sections above, with the key ALBUMS.
        if (view == fragment.albumsMoreText)
        {
            TidalTabsFragment tidaltabsfragment = new TidalTabsFragment();
            PlaybackInfo playbackinfo2 = fragment.artist;
            List list3 = Arrays.asList(new PlaybackInfo[] {
                playbackinfo2
            });
            tidaltabsfragment.setData(list3, fragment.titleText.getText().toString(), "ALBUMS");
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltabsfragment, true);
            fragment.getActivity();
            return;
        }
        if (view == fragment.tracksMoreText)
        {
            // Tracks uses a different screen type, TidalTrackListFragment, and the key "Tracks",
            // spelled exactly as TidalCategoryCallback matches it for trackList.
            TidalTrackListFragment tidaltracklistfragment = new TidalTrackListFragment();
            PlaybackInfo playbackinfo1 = fragment.artist;
            List list2 = Arrays.asList(new PlaybackInfo[] {
                playbackinfo1
            });
            tidaltracklistfragment.setData(list2, fragment.titleText.getText().toString(), "Tracks");
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltracklistfragment, true);
            fragment.getActivity();
            return;
        }
        if (view == fragment.heartButton)
        {
            // isLoaded true means the artist is currently a favorite, so the heart removes it;
            // false adds it. The success tasks toggle isLoaded afterwards.
            if (fragment.isLoaded)
            {
                fragment.removeFavorite();
                return;
            } else
            {
                fragment.addFavorite();
                return;
            }
        }
        if (view == fragment.playButton)
        {
            fragment.togglePlay();
            return;
        }
        // presetButton is checked last and has no else branch, so an unmatched view does nothing.
        if (view == fragment.presetButton)
        {
            fragment.addPreset();
        }
    }
}
