/*
 * Runs on the fragment's handler after a successful logout. It replaces the page with
 * AlexaReadyInfoFragment for the same device state, then clears the back stack.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class AlexaLogoutRefreshTask implements Runnable {
    final AlexaLogoutCallback parent;

    @Override
    public final void run() {
        AlexaReadyInfoFragment readyInfoFragment = new AlexaReadyInfoFragment();
        readyInfoFragment.deviceInfo = parent.fragment.deviceInfo;
        // The host must be a MusicContentPagersActivity, because the next line casts to it.
        FragmentNavigator.replaceFragment(parent.fragment.getActivity(), parent.fragment.deviceInfo.mode, readyInfoFragment, false);
        ((MusicContentPagersActivity) parent.fragment.getActivity()).popAllBackStack();
    }

    AlexaLogoutRefreshTask(AlexaLogoutCallback parent) {
        super();
        this.parent = parent;
    }
}
