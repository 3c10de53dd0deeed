/*
 * Handles a failed Alexa login on LinkSuccessFragment: it shows the ready info with false, toasts
 * the load-failed text, then calls showMessageOnUi with false and null.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AlexaLoginFailedRunnable implements Runnable {
    final AlexaLoginCallback owner;

    AlexaLoginFailedRunnable(AlexaLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This can run after the fragment is detached, when getString would throw
        // IllegalStateException, so the runnable returns early.
        if (!owner.fragment.isAdded()) {
            return;
        }
        LinkSuccessFragment.showAlexaReadyInfo(owner.fragment, owner.deviceItem, false);
        WAApplication.instance.showToast(owner.fragment.getActivity(), owner.fragment.getString(R.string.ihr_load_failed));
        WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    }
}
