/*
 * Runnable that tells a DeezerPlaylistFragment's playlist adapter that its data changed, and does
 * nothing while that adapter is still null.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class NotifyAdapterTask implements Runnable
{

    NotifyAdapterTask(DeezerPlaylistFragment deezerplaylistfragment)
    {
        playlistDetail = deezerplaylistfragment;
    }

    @Override
    public final void run()
    {
        if(playlistDetail.playlistAdapter != null)
            playlistDetail.playlistAdapter.notifyDataSetChanged();
    }

    final DeezerPlaylistFragment playlistDetail;
}
