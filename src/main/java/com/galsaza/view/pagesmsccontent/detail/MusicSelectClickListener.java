/*
 * A tap on the sign-in row opens DoubanLoginFragment in the container vfrag. In alarm mode the
 * whole back stack is popped and the container's fragment is replaced. Otherwise the content
 * fragment is cleared and the login page is added on top.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MusicSelectClickListener implements View.OnClickListener {

    final DoubanFragment owner;

    MusicSelectClickListener(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (owner.alarmMode) {
            ((AlarmMusicSelectActivity) owner.getActivity()).popAllBackStack();
            FragmentNavigator.replaceFragment(owner.getActivity(), R.id.vfrag, new DoubanLoginFragment(), false);
        } else {
            BottomPlayFragment.clearContentFragment(owner.getActivity());
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, new DoubanLoginFragment(), false);
        }
    }
}
