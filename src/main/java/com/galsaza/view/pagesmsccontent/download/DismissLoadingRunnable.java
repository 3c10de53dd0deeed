/*
 * Clears the loading message. selectPreset posts this with a ten-second delay so the message goes
 * away even if the preset fetch never answers.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.app.WAApplication;

final class DismissLoadingRunnable implements Runnable {

    private final DownloadDetailFragment fragment;

    DismissLoadingRunnable(DownloadDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
