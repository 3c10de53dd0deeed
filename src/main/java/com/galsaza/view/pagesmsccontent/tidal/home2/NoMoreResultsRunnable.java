/*
 * Runnable posted by finishLoading when a tab has no further pages. It hides the wait message and
 * shows a no-more-results toast. It also clears the loading flag so that later loadData calls are
 * accepted again.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable implements Runnable {
    final WhatsNewGridFragment fragment;

    NoMoreResultsRunnable(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
        fragment.loading = false;
        fragment.stopLoading();

    }
}
