/*
 * Opens a TidalTracksFragment for the item tapped in TidalTabsFragment's list. The current tab
 * index selects which of the fragment's three lists the position is read from, and the item is
 * handed over with sourceId before the new screen is added to R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnWhatsNewClickListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ItemClickListener
    implements OnWhatsNewClickListener
{

    final TidalTabsFragment fragment;

    ItemClickListener(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
    }

    @Override
    public final void onItemClick(int i)
    {
        // tabIndex 0 reads artistsList, 1 reads genresList and 2 reads tracksList; any other value
        // opens nothing. For example, tapping position 3 on tab 1 opens genresList.get(3).
        if (fragment.tabIndex == 0)
        {
            TidalTracksFragment tidaltracksfragment = new TidalTracksFragment();
            // The chosen list must be non-null and the position within its size, or get throws.
            tidaltracksfragment.setTrackSource(fragment.artistsList.get(i), fragment.sourceId, false, true);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltracksfragment, true);
        } else
        if (fragment.tabIndex == 1)
        {
            TidalTracksFragment tidaltracksfragment1 = new TidalTracksFragment();
            tidaltracksfragment1.setTrackSource(fragment.genresList.get(i), fragment.sourceId, false, true);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltracksfragment1, true);
        } else
        if (fragment.tabIndex == 2)
        {
            TidalTracksFragment tidaltracksfragment2 = new TidalTracksFragment();
            tidaltracksfragment2.setTrackSource(fragment.tracksList.get(i), fragment.sourceId, false, true);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidaltracksfragment2, true);
        }
        fragment.getActivity();
    }
}
