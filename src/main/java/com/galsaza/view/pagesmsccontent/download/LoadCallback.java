/*
 * Receives a page of downloaded items for DownloadMainFragment. Success records the page total in
 * loadState and hands the page to LoadModeUpdater on the fragment's handler. Failure ends the
 * refresh, hides the wait message, shows an error toast and posts ErrorAdapterReset to redisplay
 * the items already held.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

/**
 * PagedListCallback that handles download list load results for the main fragment.
 *
 * <p>Handles paginated list response updates specifically tied to the main fragment's UI.</p>
 */
final class LoadCallback implements PagedListCallback {
    final DownloadMainFragment fragment;

    LoadCallback(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // Ending the refresh here stops the pull animation even when the handler is null and no
        // reset is posted.
        if (this.fragment.listView.isRefreshing())
            this.fragment.listView.onRefreshComplete();

        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(
                this.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currentdownload_failed));

        if (this.fragment.handler != null)
            this.fragment.handler.post(new ErrorAdapterReset(this));
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int total) {
        // This is stored before posting so that LoadModeUpdater and DownloadedLoadMoreListener
        // compare pageIndex against the new total.
        this.fragment.loadState = total;

        // Clearing every pending post keeps a queued update from an earlier response from running
        // after this one.
        if (this.fragment.handler != null)
            this.fragment.handler.removeCallbacksAndMessages(null);

        this.fragment.handler.post(new LoadModeUpdater(this, list));
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
