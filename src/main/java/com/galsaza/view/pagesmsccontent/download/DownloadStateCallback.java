package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

/**
 * PagedListCallback that handles download list state results for the main fragment.
 *
 * <p>On success, it posts the list to the fragment. On failure, it refreshes the list state and
 * displays an error toast.</p>
 */
final class DownloadStateCallback implements PagedListCallback {
    final DownloadMainFragment fragment;

    DownloadStateCallback(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // On failure the list state is refreshed through the handler, while the wait message is
        // hidden at once.
        this.fragment.handler.post(new RefreshListStateTask(this));
        WAApplication.instance.showToast(
                this.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currentdownload_failed));
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int total) {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);

        // Clears all pending callbacks and messages before posting, so only this result reaches
        // the fragment. The post must come after the removal.
        if (this.fragment.handler != null)
            this.fragment.handler.removeCallbacksAndMessages(null);

        this.fragment.handler.post(new DownloadListRunnable(this, list));
    }
}
