/*
 * After logout, puts a new QobuzLoginFragment into the vfrag container of the host activity, then
 * clears the activity's back stack through popAllBackStack.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * 显示登录页
 *
 */
final class ShowPagerRunnable implements Runnable {

    final LogoutResultListener listener;

    ShowPagerRunnable(LogoutResultListener resultlistener) {
        listener = resultlistener;
    }

    @Override
    public final void run() {
        QobuzLoginFragment qobuzloginfragment = new QobuzLoginFragment();
        // The replace happens first; the following cast requires the host to be a
        // MusicContentPagersActivity.
        FragmentNavigator.replaceFragment(listener.fragment.getActivity(), R.id.vfrag, qobuzloginfragment, false);
        ((MusicContentPagersActivity) listener.fragment.getActivity()).popAllBackStack();
    }
}
