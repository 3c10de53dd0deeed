/*
 * Handles the index page's btn_sign_in button by replacing the vfrag container in the fragment's
 * activity with a new SignUpFragment, passing false to FragmentNavigator.replaceFragment as the
 * log-in path does.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartIndexFragment, SignUpFragment

final class SignInClickListener
    implements android.view.View.OnClickListener
{

    final IHeartIndexFragment fragment;

    SignInClickListener(IHeartIndexFragment iheartindexfragment)
    {
        fragment = iheartindexfragment;
    }

    @Override
    public final void onClick(View view)
    {
        SignUpFragment signupfragment = new SignUpFragment();
        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, signupfragment, false);
    }
}
