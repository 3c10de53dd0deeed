/*
 * Handles the index page's log-in button by replacing the vfrag container in the fragment's
 * activity with a new IHeartLoginFragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartIndexFragment, IHeartLoginFragment

final class LogInClickListener
    implements android.view.View.OnClickListener
{

    final IHeartIndexFragment fragment;

    LogInClickListener(IHeartIndexFragment iheartindexfragment)
    {
        fragment = iheartindexfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // A new login page is created on each tap, so its fields are prefilled again from stored
        // credentials.
        IHeartLoginFragment iheartloginfragment = new IHeartLoginFragment();
        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, iheartloginfragment, false);
    }
}
