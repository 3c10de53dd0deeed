/*
 * Handles the button of the logged-out notice by closing it, clearing the host activity's back
 * stack and putting a fresh login fragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LogoutDialogClickListener implements android.view.View.OnClickListener {
    private final MusicListFragment fragment;

    LogoutDialogClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loggedOutDialog.dismiss();

        // The host type follows alarmMode: the alarm picker in alarm mode, otherwise the content
        // pager; a host of the other type would fail the cast.
        if (this.fragment.alarmMode)
            ((AlarmMusicSelectActivity) this.fragment.getActivity()).popAllBackStack();
        else
            ((MusicContentPagersActivity) this.fragment.getActivity()).popAllBackStack();

        RhapsodyLoginFragment login = new RhapsodyLoginFragment();
        FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.vfrag, login, false);
    }
}
