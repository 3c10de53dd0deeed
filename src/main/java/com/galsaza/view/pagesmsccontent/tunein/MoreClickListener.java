/*
 * The More button of TuneInBrowseFragment creates a new TuneInSearchFragment and adds it to the
 * R.id.vfrag container through FragmentNavigator.addFragment.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MoreClickListener
    implements android.view.View.OnClickListener
{

    final TuneInBrowseFragment owner;

    MoreClickListener(TuneInBrowseFragment tuneinbrowsefragment)
    {
        owner = tuneinbrowsefragment;
    }

    @Override
    public final void onClick(View view)
    {
        TuneInSearchFragment tuneinsearchfragment = new TuneInSearchFragment();
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, tuneinsearchfragment, true);
        owner.getActivity();
    }
}
