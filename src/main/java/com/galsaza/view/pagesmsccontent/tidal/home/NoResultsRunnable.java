/*
 * Posted task that ends a TidalAlbumsFragment load that returned no further results. It dismisses
 * the loading message, toasts the "no more results" string and clears the fragment's loading
 * indicator and wait dialog.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoResultsRunnable implements Runnable {
    NoResultsRunnable(TidalAlbumsFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(childFragment.getActivity(), false, null);
        String string = childFragment.resources.getString(R.string.msg_ttpod_search_no_more_results);
        WAApplication.instance.showToast(childFragment.getActivity(), string);
        TidalAlbumsFragment.hideLoadingMessage(childFragment);
        childFragment.hideWaitDialog();
    }

    final TidalAlbumsFragment childFragment;
}
