/*
 * Ends a search that returned nothing further. It calls showMessageOnUi with false, toasts the
 * no-more-results string, clears the fragment's loading state and hides the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowNoMoreResultsRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    ShowNoMoreResultsRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.msg_ttpod_search_no_more_results));
        RadioSearchFragment.clearLoadingState(this.owner);
        this.owner.hideLoading();
    }
}
