/*
 * Receives the preset keys fetched for one preset slot. Both outcomes clear the loading message.
 * On success it passes the key list, the slot index and the prepared dialog to a runnable posted
 * on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.download;

import java.util.List;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;
import com.galsaza.view.dialog.ReplacePresetDialog;

final class BrowseCallback implements PresetKeysCallback {

    final DownloadDetailFragment fragment;
    final int position;
    final ReplacePresetDialog dialog;

    BrowseCallback(DownloadDetailFragment f, int position, ReplacePresetDialog dialog) {
        fragment = f;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List<org.teleal.cling.support.c.a.c.PresetKey> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            // Clears everything pending on the handler before posting the dialog step. This
            // includes the delayed loading-dismiss that selectPreset scheduled.
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new ShowItemDialogRunnable(this, list));
        }
    }
}
