/*
 * Listener for the remove-favorite dialog for a radio station. Cancel closes the dialog and turns
 * the favorite button back on. Confirm removes the station only if its label is still among the
 * current device's favorites, and then closes the dialog.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class IHeartRemoveDialogListener implements MessageDialogActionListener {

    final DefaultPlayControlFragment fragment;
    final MessageDialog dialog;
    final StationItem station;

    IHeartRemoveDialogListener(DefaultPlayControlFragment fragment, MessageDialog messageDialog, StationItem stationItem) {
        this.fragment = fragment;
        this.dialog = messageDialog;
        this.station = stationItem;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        // The favorite button is turned back on when the dialog is cancelled.
        this.fragment.favoriteButton.setEnabled(true);
    }

    @Override
    public final void onConfirm() {
        // Requires getCurrentStatus to be non-null when Confirm is pressed; the favorites are
        // looked up by that device's uuid, and the label is matched against them.
        if (DefaultPlayControlFragment.containsSong(this.station.label, IHeartClient.getFavorites(DefaultPlayControlFragment.getCurrentStatus().getUuid()))) {
            // If the label is no longer listed, nothing is removed, which avoids a delete request
            // for a favorite that is already gone.
            DefaultPlayControlFragment.removeIheartFavorite(this.fragment, this.station);
        }
        this.dialog.dismiss();
    }
}
