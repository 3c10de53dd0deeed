/*
 * Ends a paging request that returned nothing new. It hides the message indicator, toasts a
 * no-more-results message, clears the loading flag, finishes any running refresh and turns pulling
 * off for the list.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable implements Runnable {

    final SingerSongsFragment fragment;

    NoMoreResultsRunnable(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(),
                this.fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        this.fragment.loading = false;
        boolean isRefreshing = this.fragment.listView.isRefreshing();
        if (isRefreshing) {
            this.fragment.listView.onRefreshComplete();
        }
        // Pulling stays off until a tab switch sets the mode again.
        p mode = p.DISABLED;
        this.fragment.listView.setMode(mode);
    }
}
