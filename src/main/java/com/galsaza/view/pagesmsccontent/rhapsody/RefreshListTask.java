/*
 * Redraws the track list and re-syncs the play button with the device; the fragment posts it when
 * a menu event reports a fragment being hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshListTask
    implements Runnable
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void run()
    {
        fragment.adapter.notifyDataSetChanged();
        fragment.syncPlaybackState(fragment.tracks);
    }

    RefreshListTask(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
