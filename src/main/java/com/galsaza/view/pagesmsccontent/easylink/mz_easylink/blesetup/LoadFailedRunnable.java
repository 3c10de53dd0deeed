/*
 * Runs on the fragment's handler after the user-info fetch fails. It shows the ready-info screen
 * with switchMode false, then a load-failed toast on the same activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LoadFailedRunnable implements Runnable {
    LoadFailedRunnable(final LoginCheckCallback loginCheckCallback) {
        this.callback = loginCheckCallback;
    }

    final LoginCheckCallback callback;

    @Override
    public void run() {
        callback.fragment.showAlexaReadyInfo(callback.device, false);
        WAApplication.instance.showToast(callback.fragment.getActivity(), callback.fragment.getString(R.string.ihr_load_failed));
    }
}
