/*
 * Listener for the dialog that asks whether to remove a station from favorites. Cancel closes the
 * dialog and enables the favorite button again. Confirm reads the current device's favorites
 * through IHeartClient by its uuid, matches them by station label and removes the station before
 * closing.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

import java.util.List;

final class FavoriteConfirmListener implements MessageDialogActionListener {

    final CreativePlayControlFragment fragment;
    final MessageDialog dialog;
    final StationItem favoriteInfo;

    FavoriteConfirmListener(final CreativePlayControlFragment fragment,
                            MessageDialog dialog, StationItem favoriteInfo) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.favoriteInfo = favoriteInfo;
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
        fragment.favoriteButton.setEnabled(true);
    }

    @Override
    public final void onConfirm() {
        // The uuid and favorites are read when the user confirms, so a list that changed after the
        // dialog opened is the one checked.
        final String uuid = CreativePlayControlFragment.getCurrentStatus().getUuid();
        final List<FavoriteItem> favoriteList = IHeartClient.getFavorites(uuid);
        final boolean isFavorite = CreativePlayControlFragment.containsFavorite(
                favoriteInfo.label, favoriteList);
        // The removal runs only when the station is already in the list; otherwise the dialog
        // just closes.
        if (isFavorite) {
            CreativePlayControlFragment.removeIHeartFavorite(fragment, favoriteInfo);
        }
        dialog.dismiss();
    }
}
