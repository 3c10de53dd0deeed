/*
 * Selection listener for the options dialog. It clears the loaded flag, routes the chosen index to
 * the fragment's track or album option handler, and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class DialogSelectListener implements OptionSelectListener {
    final AlbumDetailFragment fragment;

    DialogSelectListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // com.galsaza.view.dialog.OptionSelectListener
    public final void onOptionSelected(int which, List<DeviceStatus> newSelectedList) {
        this.fragment.loaded = false;
        // showingTracks picks the handler: true sends which to handleTrackOption, false sends it
        // to handleAlbumOption; newSelectedList is not read.
        if (this.fragment.showingTracks) {
            AlbumDetailFragment.handleTrackOption(this.fragment, which);
        } else {
            AlbumDetailFragment.handleAlbumOption(this.fragment, which);
        }
        this.fragment.optionsDialog.dismiss();
    }
}
