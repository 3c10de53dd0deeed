/*
 * Click handler that calls DialogHelper.dismissDialog, pops the activity's whole back stack and
 * replaces the vfrag container with a new QobuzLoginFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoginNavigationListener
    implements android.view.View.OnClickListener
{

    final BaseChartsFragment fragment;

    LoginNavigationListener(BaseChartsFragment basechartsfragment)
    {
        fragment = basechartsfragment;
    }

    public final void onClick(View view)
    {
        DialogHelper.dismissDialog();
        ((MusicContentPagersActivity)fragment.getActivity()).popAllBackStack();
        QobuzLoginFragment qobuzloginfragment = new QobuzLoginFragment();
        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, qobuzloginfragment, false);
    }
}
