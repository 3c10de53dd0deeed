/*
 * Closes the fragment's options dialog if it is showing; PlaylistResultCallback posts it when
 * creating the playlist copy fails, and the fragment is reached through that callback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class DismissLoadingTask
    implements Runnable
{

    final PlaylistResultCallback handler;

    @Override
    public final void run()
    {
        if(handler.fragment.optionsDialog != null && handler.fragment.optionsDialog.isShowing())
            handler.fragment.optionsDialog.dismiss();
    }

    DismissLoadingTask(PlaylistResultCallback playlistresultcallback)
    {
        handler = playlistresultcallback;
    }
}
