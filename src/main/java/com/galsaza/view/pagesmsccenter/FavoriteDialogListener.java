/*
 * Handles the remove-favorite confirmation dialog. Cancel dismisses it and re-enables the
 * fragment's favorite button. Confirm calls removeIHeartFavorite only if the playlist label is in
 * the favorites returned for the active player's uuid, and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class FavoriteDialogListener implements MessageDialogActionListener {
    final PlayControlFragment owner;
    final MessageDialog dialog;
    final StationItem playlist;

    FavoriteDialogListener(PlayControlFragment fragment, MessageDialog messageDialog, StationItem stationItem) {
        this.owner = fragment;
        this.dialog = messageDialog;
        this.playlist = stationItem;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        this.owner.favoriteButton.setEnabled(true);
    }

    @Override
    public final void onConfirm() {
        // Membership is checked again at confirm time, so a playlist that is no longer in the list
        // triggers no removal request.
        if (PlayControlFragment.checkFavoriteContains(this.playlist.label, IHeartClient.getFavorites(PlayControlFragment.getActivePlayerStatus().getUuid()))) {
            PlayControlFragment.removeIHeartFavorite(this.owner, this.playlist);
        }
        this.dialog.dismiss();
    }
}
