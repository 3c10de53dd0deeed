/*
 * Option handler for the detail fragment's options dialog. It passes the chosen index to the track
 * or playlist handler and then closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class ItemPickListener implements OptionSelectListener {
    final QobuzPlaylistDetailFragment fragment;

    ItemPickListener(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(int selection, List<DeviceStatus> devices) {
        // Cleared first so that a FragmentLoadCallback result still pending cannot reopen the
        // options after a choice.
        fragment.loaded = false;
        // The selection is handled differently depending on the fragment's mode
        if (fragment.isTrackMode) {
            fragment.onTrackOptionSelected(selection);
        } else {
            fragment.onPlaylistOptionSelected(selection);
        }
        // Dismissal follows the handler call, so that handler runs while the dialog is still open.
        fragment.optionsDialog.dismiss();
    }
}
