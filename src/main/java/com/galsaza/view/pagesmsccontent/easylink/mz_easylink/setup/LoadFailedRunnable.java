/*
 * Posted by LoginCheckListener when the Alexa auth request fails; it shows the Alexa login screen
 * with false, as for a not-logged-in result, and adds a load-failed toast.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LoadFailedRunnable implements Runnable {
    final LoginCheckListener listener;

    LoadFailedRunnable(LoginCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        LinkNetworkFragment.showAlexaLogin(listener.fragment, listener.device, false);
        WAApplication.instance.showToast(listener.fragment.getActivity(),
                listener.fragment.getString(R.string.ihr_load_failed));
    }
}
