/*
 * The More button of MyStationFragment adds a new TuneInSearchFragment to the R.id.vfrag container
 * through FragmentNavigator.addFragment.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MyStationMoreClickListener
    implements android.view.View.OnClickListener
{

    final MyStationFragment owner;

    MyStationMoreClickListener(MyStationFragment mystationfragment)
    {
        owner = mystationfragment;
    }

    @Override
    public final void onClick(View view)
    {
        TuneInSearchFragment tuneinsearchfragment = new TuneInSearchFragment();
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, tuneinsearchfragment, true);
        owner.getActivity();
    }
}
