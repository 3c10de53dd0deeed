package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraRecord;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.ReplaceDialogListener;

/**
 * Listener for the delete-album confirmation dialog.
 *
 * <p>On confirmation, shows a wait message and requests deletion of the album's downloads; on
 * cancel, just closes the dialog.</p>
 */
final class AlbumDownloadDialogListener implements ReplaceDialogListener {
    final DownloadMainFragment fragment;
    final ExtraRecord album;

    AlbumDownloadDialogListener(DownloadMainFragment fragment, ExtraRecord album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public final void onConfirm(Dialog d) {
        d.dismiss();

        WAApplication.instance.showMessageOnUi(
                this.fragment.getActivity(),
                true,
                WAApplication.instance.getResources().getString(R.string.pleasewait));

        // The album is identified only by its name. The wait message stays until
        // AlbumDeleteCallback hides it, and the dialog is already dismissed while the request
        // runs.
        QueueUtils.searchServiceAll("DOWNLOAD", "Album", this.album.name, "-1", new AlbumDeleteCallback(this));
    }

    @Override
    public final void onCancel(Dialog d) {
        d.dismiss();
    }
}
