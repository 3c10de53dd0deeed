package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.StringCallback;

/**
 * Handles the result of deleting an album from the download list.
 *
 * <p>Hides the wait message and shows a toast upon success or failure. On success, posts a
 * task that removes the album from the list.</p>
 */
final class AlbumDeleteCallback implements StringCallback {
    final AlbumDownloadDialogListener owner;

    AlbumDeleteCallback(AlbumDownloadDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        // Failure leaves downloadedItems unchanged.
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_failed));
    }

    @Override
    public final void onSuccess(String result) {
        // The wait message and toast are handled directly in this callback; only the list removal
        // is posted.
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);

        WAApplication.instance.showToast(
                this.owner.fragment.getActivity(),
                WAApplication.instance.getResources().getString(R.string.global_currendownload_delete_success));

        // Without a handler the toast still appears, but the album stays in the list.
        if (this.owner.fragment.handler != null) {
            this.owner.fragment.handler.post(new AlbumItemRemover(this));
        }
    }
}
