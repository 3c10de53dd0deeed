package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.service.StringCallback;

/**
 * String callback for a TF-card query request.
 *
 * <p>Posts the result handling to the UI thread.</p>
 */
final class TfCardCallback implements StringCallback {
    final DownloadMainFragment fragment;

    TfCardCallback(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // Both results are handled on the handler's thread, where freeText is updated and toasts
        // are shown.
        this.fragment.handler.post(new TfCardErrorRunnable(this));
    }

    @Override
    public final void onSuccess(String progressText) {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new ProgressTextUpdater(this, progressText));
        }
    }
}
