/*
 * When the owning fragment is still attached, shows the Alexa screen for the callback's device
 * with false, the same value used for a "not login" status, and toasts a load-failed message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AlexaLoadFailedRunnable implements Runnable {
    final AlexaCallback callback;

    AlexaLoadFailedRunnable(final AlexaCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Skipped once detached, because getString and getActivity need an attached fragment.
        if (!this.callback.fragment.isAdded()) {
            return;
        }
        this.callback.fragment.showAlexaFragment(this.callback.device, false);
        WAApplication.instance.showToast(this.callback.fragment.getActivity(), this.callback.fragment.getString(R.string.ihr_load_failed));
    }
}
