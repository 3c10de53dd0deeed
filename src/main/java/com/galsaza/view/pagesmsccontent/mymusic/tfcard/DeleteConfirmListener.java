/*
 * Carries out the confirmation step of deleting a track from UsbMediaListFragment.
 * DeleteItemListener creates it with the row position and its AlbumInfo. Confirming closes the
 * dialog, shows a wait message and calls UsbMediaListFragment.deleteTrack with them, while
 * cancelling only closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.ReplaceDialogListener;

final class DeleteConfirmListener implements ReplaceDialogListener {
    final DeleteItemListener listener;
    final int position;
    final AlbumInfo item;

    DeleteConfirmListener(DeleteItemListener deleteItemListener, int i, AlbumInfo albumInfo) {
        this.listener = deleteItemListener;
        this.position = i;
        this.item = albumInfo;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.dismiss();
        WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
        // The position and item were captured when the dialog was built and are passed on
        // unchanged.
        UsbMediaListFragment.deleteTrack(this.listener.fragment, this.position, this.item);
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
