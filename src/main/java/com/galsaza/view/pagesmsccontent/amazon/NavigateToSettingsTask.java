/*
 * Replaces the voice screen with an AlexaReadyInfoFragment carrying the same device state and link
 * flag, using the device's mode for the replacement. Nothing happens if the fragment is no longer
 * attached to an activity.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class NavigateToSettingsTask implements Runnable {
    private LogOutCallback callback;

    NavigateToSettingsTask(LogOutCallback logOutCallback) {
        this.callback = logOutCallback;
    }

    public final void run() {
        if (callback.fragment.getActivity() != null) {
            AlexaReadyInfoFragment mf = new AlexaReadyInfoFragment();

            mf.deviceInfo = callback.fragment.device;

            mf.setLinked(callback.fragment.isFromLinkDevice());
            FragmentNavigator.replaceFragment(this.callback.fragment.getActivity(), this.callback.fragment.device.mode, mf, false);
        }
    }
}
