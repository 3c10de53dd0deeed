/*
 * Receives the result of onHookF, which creates a new playlist with the current playlist's title.
 * On success it copies the fragment's current tracks into the new playlist; on error it posts a
 * task that closes the options dialog.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ItemCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.model.rhapsody.Playlist;

import java.util.List;

final class PlaylistResultCallback
    implements ItemCallback
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void onError()
    {
        fragment.handler.post(new DismissLoadingTask(this));
    }

    @Override
    public final void onLoaded(Object result)
    {
        Playlist playlist1 = (Playlist)result;
        // A null result or an empty track list ends here, and the dialog is then not closed by
        // this callback.
        if(playlist1 == null || fragment.tracks == null || fragment.tracks.size() == 0)
            return;
        List list = fragment.tracks;
        if(list != null && list.size() != 0)
        {
            fragment.handler.post(new DismissProgressTask(fragment));
            // addCallback is created once and reused for later copies.
            if(fragment.addCallback == null)
                fragment.addCallback = new SaveResponseHandler(fragment);
            MusicServiceApi.replacePlaylistTracks(fragment.sourceName, list, playlist1.id, fragment.addCallback);
        }
    }

    PlaylistResultCallback(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
