/*
 * Runs on the fragment's handler after a successful playlist delete and reaches the fragment
 * through the response handler's field. It closes the options dialog if it is open, tells the
 * playlists page to update with the deleted playlist, and then pops this page off the back stack.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;

final class DeletePlaylistTask
    implements Runnable
{

    final DeletePlaylistResponseHandler handler;

    @Override
    public final void run()
    {
        if(handler.fragment.optionsDialog != null && handler.fragment.optionsDialog.isShowing())
            handler.fragment.optionsDialog.dismiss();
        if(handler.fragment.playlistListener != null)
            handler.fragment.playlistListener.updatePlaylist(handler.fragment.playlist);
        // getActivity returns null once the fragment is detached, and the pop is then skipped.
        FragmentActivity fragmentactivity = handler.fragment.getActivity();
        if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
            fragmentactivity.getSupportFragmentManager().popBackStack();
    }

    DeletePlaylistTask(DeletePlaylistResponseHandler deleteplaylistresponsehandler)
    {
        handler = deleteplaylistresponsehandler;
    }
}
