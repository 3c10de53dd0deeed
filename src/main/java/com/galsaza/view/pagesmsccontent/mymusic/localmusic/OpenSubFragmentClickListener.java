/*
 * Click handler for LocalMusicFragment that opens a new SearchFragment in the R.id.vfrag container
 * through FragmentNavigator.addFragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.SearchFragment;

final class OpenSubFragmentClickListener
    implements android.view.View.OnClickListener
{
    final LocalMusicFragment fragment;

    @Override
    public final void onClick(View view)
    {
        // A fresh SearchFragment is made on each click; the fragment field supplies only the
        // activity.
        SearchFragment searchfragment = new SearchFragment();
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchfragment, true);
    }

    OpenSubFragmentClickListener(LocalMusicFragment localmusicfragment)
    {
        fragment = localmusicfragment;
    }
}
