package com.galsaza.view.pagesmsccontent.globalactivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Shows the memory card toast on the fragment's activity when clearing the queue fails.
 * UdiskCheckTask shows the same message when no card is reported.
 */
final class TfCardToastTask implements Runnable {
    final StorageStatusCallback parent;

    @Override
    public final void run() {
        WAApplication.instance.showToast(parent.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
    }

    TfCardToastTask(StorageStatusCallback parent) {
        this.parent = parent;
    }
}
