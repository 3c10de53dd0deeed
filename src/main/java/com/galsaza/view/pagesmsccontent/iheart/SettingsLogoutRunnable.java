/*
 * Leaves the settings pages after a successful logout. A pager or alarm music select host has its
 * back stack cleared first. Any non-null host then gets a new index fragment in R.id.vfrag. A
 * detached fragment, whose activity is null, does nothing.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class SettingsLogoutRunnable implements Runnable {
    final SettingsLogoutCallback callback;

    SettingsLogoutRunnable(SettingsLogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The fragment may have been detached while the request ran, in which case no navigation
        // is attempted.
        if (this.callback.settingsFragment.getActivity() != null) {
            if ((this.callback.settingsFragment.getActivity() instanceof MusicContentPagersActivity)) {
                ((MusicContentPagersActivity) this.callback.settingsFragment.getActivity()).popAllBackStack();
            } else if ((this.callback.settingsFragment.getActivity() instanceof AlarmMusicSelectActivity)) {
                ((AlarmMusicSelectActivity) this.callback.settingsFragment.getActivity()).popAllBackStack();
            }
            // This runs after any back stack clearing, so the index page replaces the outer
            // frame's content whichever host it is.
            IHeartIndexFragment indexFragment = new IHeartIndexFragment();
            FragmentNavigator.replaceFragment(this.callback.settingsFragment.getActivity(), R.id.vfrag, indexFragment, false);
        }
    }
}
