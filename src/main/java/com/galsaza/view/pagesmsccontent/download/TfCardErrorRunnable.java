package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Handles a failed TF-card query.
 *
 * <p>A Runnable task that runs on the UI thread. It notifies the fragment of the failure and
 * displays a toast notification.</p>
 */
final class TfCardErrorRunnable implements Runnable {
    final TfCardCallback owner;

    TfCardErrorRunnable(TfCardCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The fragment is told first. The same toast as for a missing card in ProgressTextUpdater
        // follows, so a failed query and a missing card look alike.
        this.owner.fragment.setEmptyState(true);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
    }
}
