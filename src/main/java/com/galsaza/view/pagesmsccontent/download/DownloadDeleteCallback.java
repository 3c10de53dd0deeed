/*
 * Reports the result of a single-task delete request started by DownloadDialogListener. Either way
 * it first clears the wait message that the listener put up, then shows a toast. Neither path
 * changes the fragment's lists or adapter.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.StringCallback;

/**
 * Handles the result of deleting a single download task.
 *
 * <p>Hides the wait message and shows a toast upon success or failure.</p>
 */
final class DownloadDeleteCallback implements StringCallback {
    final DownloadDialogListener owner;

    DownloadDeleteCallback(DownloadDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Passing false with a null text hides the wait message that
        // DownloadDialogListener.onConfirm showed.
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_failed));
    }

    @Override
    public final void onSuccess(String result) {
        // Unlike AlbumDeleteCallback, success posts no removal task, so the deleted task stays in
        // the adapter's current list.
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_success));
    }
}
