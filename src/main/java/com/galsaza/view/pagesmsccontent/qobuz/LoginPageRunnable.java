/*
 * Posted after a successful login, this replaces the vfrag container with a new QobuzMainFragment.
 * It reaches the activity through the callback's listener and that listener's fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class LoginPageRunnable
    implements Runnable
{

    final LoginCallback callback;

    LoginPageRunnable(LoginCallback logincallback)
    {
        callback = logincallback;
    }

    public final void run()
    {
        QobuzMainFragment qobuzmainfragment = new QobuzMainFragment();
        FragmentNavigator.replaceFragment(callback.parent.fragment.getActivity(), R.id.vfrag, qobuzmainfragment, false);
        callback.parent.fragment.getActivity();
    }
}
