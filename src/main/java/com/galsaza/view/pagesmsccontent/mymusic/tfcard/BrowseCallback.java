/*
 * Receives the preset key list for preset slot tabIndex of UsbMediaListFragment. Both outcomes
 * hide the wait message. On success the list goes to a ShowEmptyDialogTask on the fragment's
 * handler, which fills the slot or first asks through the stored ReplacePresetDialog.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;
import com.galsaza.view.dialog.ReplacePresetDialog;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class BrowseCallback implements PresetKeysCallback {
    final UsbMediaListFragment fragment;
    final int tabIndex;
    final ReplacePresetDialog dialog;

    BrowseCallback(UsbMediaListFragment usbMediaListFragment, int i, ReplacePresetDialog replacePresetDialog) {
        this.fragment = usbMediaListFragment;
        this.tabIndex = i;
        this.dialog = replacePresetDialog;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List<PresetKey> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            // All pending callbacks and messages on the handler are dropped first, so a task
            // queued earlier does not run after this newer result.
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new ShowEmptyDialogTask(this, list));
        }
    }
}
