/*
 * Redraws the artist page's track list when its adapter exists, then refreshes the play state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

final class RefreshListTask
    implements Runnable
{

    final ArtistDetailFragment fragment;

    RefreshListTask(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void run()
    {
        // tracksAdapter may not exist yet; updatePlayState runs regardless.
        if (fragment.tracksAdapter != null)
        {
            fragment.tracksAdapter.notifyDataSetChanged();
        }
        fragment.updatePlayState();
    }
}
