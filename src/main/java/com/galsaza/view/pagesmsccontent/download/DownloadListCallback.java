package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

/**
 * PagedListCallback that handles download list results for the download detail fragment.
 *
 * <p>On success, it stores the page count and posts the list update to the UI thread. On
 * failure, it refreshes the adapter and displays a toast message.</p>
 */
final class DownloadListCallback implements PagedListCallback {
    final DownloadDetailFragment fragment;

    DownloadListCallback(DownloadDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // On failure the list is redrawn with the items already held, so earlier pages stay
        // visible.
        this.fragment.handler.post(new AdapterRefresher(this));

        WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.sourcemanage_currentdownload_006));
    }

    @Override
    public final void onSuccess(List<ExtraBase> items, int totalPages) {
        // Stored before posting so that DownloadListUpdater compares currentPage against this page
        // count. For example, currentPage 2 with totalPages 2 disables further pulls.
        this.fragment.totalPages = totalPages;

        if (this.fragment.handler != null)
            this.fragment.handler.post(new DownloadListUpdater(this, items));
    }
}
