/*
 * Starts a deletion when a row's delete action fires, by showing a confirmation dialog whose
 * listener carries the row position and item on to the request.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.OnSongActionListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.ReplacePresetDialog;

final class DeleteItemListener implements OnSongActionListener {

    final DownloadDetailFragment fragment;

    DeleteItemListener(DownloadDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void onSongAction(int position, AlbumInfo item) {
        final ReplacePresetDialog dlg = new ReplacePresetDialog(fragment.getActivity());
        dlg.setMessageText(WAApplication.instance.getResources().getString(R.string.global_delete_msg));
        // The confirm listener reaches the fragment through this object.
        dlg.setListener(new DeleteConfirmListener(this, position, item));
        dlg.show();
    }

}
