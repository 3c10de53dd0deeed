/*
 * Closes the fragment's options dialog if it is showing; PlaylistResultCallback posts it to the UI
 * handler before copying tracks into a new playlist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class DismissProgressTask
    implements Runnable
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void run()
    {
        if(fragment.optionsDialog != null && fragment.optionsDialog.isShowing())
            fragment.optionsDialog.dismiss();
    }

    DismissProgressTask(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
