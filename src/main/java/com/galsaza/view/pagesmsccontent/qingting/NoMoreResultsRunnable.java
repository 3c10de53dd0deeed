/*
 * Runnable that ends an album load with nothing left to fetch: it hides the wait message, toasts
 * the no-more-results text and resets the fragment's loading state. It calls getString on
 * getActivity, so the fragment must be attached.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable
        implements Runnable {
    final AlbumDetailFragment owner;

    NoMoreResultsRunnable(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        WAApplication.instance.showToast(owner.getActivity(), owner.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        owner.resetLoading();
        owner.finishLoading();
    }
}
