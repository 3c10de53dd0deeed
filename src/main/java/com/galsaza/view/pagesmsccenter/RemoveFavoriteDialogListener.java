/*
 * Listener for the confirmation dialog shown before a favorite is removed. Both buttons dismiss
 * the stored OkDialog rather than the dialog passed in. Confirm then calls removeFavorite with the
 * service, album info and track id captured at construction.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Dialog;

import com.galsaza.model.AlbumInfo;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

final class RemoveFavoriteDialogListener implements OkDialogListener {
    final CreativePlayControlFragment owner;
    
    /**
     * Source name of the track, passed on unchanged to removeFavorite.
     */
    final String service;
    final AlbumInfo info;
    final long trackId;
    final OkDialog dialog;
    
    RemoveFavoriteDialogListener(CreativePlayControlFragment owner, OkDialog dialog, String service, AlbumInfo info, long trackId) {
        super();
    	this.owner = owner;
    	this.dialog = dialog;
    	this.service = service;
    	this.info = info;
    	this.trackId = trackId;
    }

    @Override
    public void onCancel(Dialog shownDialog) {
    	this.dialog.dismiss();
    }

    @Override
    public void onConfirm(Dialog shownDialog) {
    	this.dialog.dismiss();
    	CreativePlayControlFragment.removeFavorite(this.owner, this.service, this.info, this.trackId);
    }
}
