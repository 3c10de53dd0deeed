/*
 * Asks before deleting a row of UsbMediaListFragment. Each call builds a new ReplacePresetDialog
 * with the delete message and attaches a DeleteConfirmListener holding the clicked position and
 * AlbumInfo, so the deletion happens only on confirm.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.MusicMecca.R;
import com.galsaza.download.adapters.OnSongActionListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.ReplacePresetDialog;

final class DeleteItemListener implements OnSongActionListener {
    final UsbMediaListFragment fragment;

    DeleteItemListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onSongAction(int position, AlbumInfo albumInfo) {
        ReplacePresetDialog replacePresetDialog = new ReplacePresetDialog(fragment.getActivity());
        replacePresetDialog.setMessageText(WAApplication.instance.getResources().getString(R.string.global_delete_msg));
        replacePresetDialog.setListener(new DeleteConfirmListener(this, position, albumInfo));
        replacePresetDialog.show();
    }
}
