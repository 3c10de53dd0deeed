/*
 * Handles the two buttons of the delete confirmation opened by ItemMenuListener, and both buttons
 * first dismiss the fragment's shared dialog. On confirm, a playlist whose owner matches the
 * current user is deleted on the server behind a please-wait message. Any other playlist is
 * unsubscribed instead. In both cases the row at the stored index is removed later, when the
 * callback messages the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceDetail;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class DeleteDialogListener implements MessageDialogActionListener {
    final PlaylistFragment fragment;
    final DeviceDetail dialogItem;
    /**
     * Row position in fragment.playlists when the dialog was opened; both the lookup below and the
     * later removal use this same position.
     */
    final int index;
    
    DeleteDialogListener(PlaylistFragment fragment, DeviceDetail dialogItem,
            int index) {
        this.fragment = fragment;
        this.dialogItem = dialogItem;
        this.index = index;
    }
    
    @Override
    public void onCancel() {
        fragment.dialog.dismiss();
    }
    
    @Override
    public void onConfirm() {
        fragment.dialog.dismiss();
        
        UserCache.getInstance();

        // Ownership test: the playlist is deleted only when the cached user's id contains the
        // item's owner id, otherwise only the user's subscription is dropped.
        if (UserCache.loadForCurrentUser().id.contains(dialogItem.ownerId)) {
            DeviceModelBase dev = fragment.playlists.get(index);
            if (dev instanceof DeviceDetail) {
                DeviceDetail detail = (DeviceDetail) dev;

                WAApplication.instance.showMessageOnUi(fragment.getActivity(),
                        true, fragment.resources.getString(R.string.pleasewait));

                CatalogJsonParser.deletePlaylist(detail.id,
                        new DeleteItemCallback(fragment, index));
            }
        } else {
            DeviceModelBase dev = fragment.playlists.get(index);
            if (dev instanceof DeviceDetail) {
                DeviceDetail detail = (DeviceDetail) dev;

                CatalogJsonParser.unsubscribePlaylist(detail.id,
                        new RemoveItemCallback(fragment, index));
            }
        }
    }
}
