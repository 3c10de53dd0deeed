/*
 * Runnable that ends the refresh state of a PlaylistGridFragment's grid; callers post it to the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class PlaylistGridRefreshCompleteTask
    implements Runnable
{

    PlaylistGridRefreshCompleteTask(PlaylistGridFragment playlistgridfragment)
    {
        fragment = playlistgridfragment;
    }

    @Override
    public final void run()
    {
        fragment.gridView.onRefreshComplete();
    }

    final PlaylistGridFragment fragment;
}
