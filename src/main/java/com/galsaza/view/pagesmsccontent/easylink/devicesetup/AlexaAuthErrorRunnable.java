/*
 * Handles a failed Alexa authorization: it shows the Alexa ready info with false for the device
 * that AlexaAuthResultHandler holds, then toasts the load-failed text on the same fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AlexaAuthErrorRunnable implements Runnable {
    private final AlexaAuthResultHandler callback;

    AlexaAuthErrorRunnable(AlexaAuthResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DirectConnectSuccessFragment.showAlexaReadyInfo(this.callback.fragment, this.callback.deviceItem, false);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.getString(R.string.ihr_load_failed));
    }
}
