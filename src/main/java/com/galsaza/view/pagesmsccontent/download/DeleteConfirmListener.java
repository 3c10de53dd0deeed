/*
 * Handles the answer to the delete confirmation for one downloaded track. Cancelling only closes
 * the dialog. Confirming shows a wait message and sends a delete request keyed by the track's
 * download id, and DeleteResultCallback gets the result with the list position.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.ReplaceDialogListener;

final class DeleteConfirmListener implements ReplaceDialogListener {

    private final DeleteItemListener listener;
    private final int position;
    private final AlbumInfo item;

    DeleteConfirmListener(DeleteItemListener listener, int position, AlbumInfo item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.dismiss();
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
        // The cast needs the item to be an ExtraItem, as toAlbumInfo builds them. Its position
        // field holds the download id, not the row index.
        QueueUtils.searchServiceAll("DOWNLOAD", "TotalMusic", null, "" + ((ExtraItem) item).position, new DeleteResultCallback(listener.fragment, position));
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
