/*
 * Posted by finishLoading when the shown tab has already loaded everything: it turns off the wait
 * message, shows a no-more-results toast, and clears the loading flag so later loadTracks calls
 * are accepted again.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {
    final TidalWhatsNewFragment fragment;

    NoMoreResultsTask(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(),
                this.fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));

        this.fragment.loading = false;
        this.fragment.stopLoading();
    }
}
