package com.galsaza.view.pagesmsccontent.globalactivity;

import com.galsaza.service.StringCallback;

/**
 * Receives the queue-clear result for the memory card choice and posts the follow-up to the
 * fragment's handler. Failure posts a toast, and success posts a storage check of the returned
 * text.
 */
final class StorageStatusCallback implements StringCallback {
    final AudioPlayModeFragment fragment;

    @Override
    public final void onFailure() {
        fragment.mHandler.post(new TfCardToastTask(this));
    }

    @Override
    public final void onSuccess(String value) {
        if (fragment.mHandler != null) {
            fragment.mHandler.post(new UdiskCheckTask(this, value));
        }
    }

    StorageStatusCallback(AudioPlayModeFragment fragment) {
        this.fragment = fragment;
    }
}
