/*
 * Handles the two buttons of the delete-playlist confirmation dialog. Both close the dialog.
 * Confirm then asks the music service to delete the held playlist and sends the reply to the
 * fragment's shared delete handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.menu.dialog.DialogHelper;

final class DeleteConfirmListener
    implements MessageDialogActionListener
{

    final RhapsodyPlaylistFragment fragment;
    final Playlist playlist;

    @Override
    public final void onCancel()
    {
        DialogHelper.dismissDialog();
    }

    @Override
    public final void onConfirm()
    {
        DialogHelper.dismissDialog();
        // The handler is created once and stored on the fragment, so later deletes from the same
        // page reuse it.
        if(fragment.deleteHandler == null)
            fragment.deleteHandler = new DeletePlaylistResponseHandler(fragment);
        MusicServiceApi.deletePlaylist(fragment.sourceName, playlist.id, fragment.deleteHandler);
    }

    DeleteConfirmListener(RhapsodyPlaylistFragment rhapsodyplaylistfragment, Playlist playlist1)
    {
        fragment = rhapsodyplaylistfragment;
        playlist = playlist1;
    }
}
