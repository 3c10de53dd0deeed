/*
 * Ends a load that returned nothing more: clears the message on the fragment's activity and shows
 * a no-more-results toast.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask implements Runnable {
    final AlbumDetailFragment fragment;

    NoMoreResultsTask(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        // Hiding the loading view and stopping the refresh ends the pull-to-load gesture.
        AlbumDetailFragment.hideLoading(this.fragment);
        this.fragment.stopRefreshing();
    }
}
