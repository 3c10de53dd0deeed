/*
 * Posted when adding the artist to favorites fails; it toasts the artist name, a space, then the
 * collect_msc_failed string in lower case.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Displays a toast message indicating add-to-collection operation failed.
 */
final class ShowCollectFailedToastTask implements Runnable {
    final FavoriteResultCallback owner;

    ShowCollectFailedToastTask(FavoriteResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Artist and resources are read from the fragment when the task runs, so both must be set
        // by then.
        WAApplication.instance.showToast(
                owner.fragment.getActivity(),
                owner.fragment.artist.artistName + " " +
                owner.fragment.resources.getString(R.string.collect_msc_failed).toLowerCase()
        );
    }
}
