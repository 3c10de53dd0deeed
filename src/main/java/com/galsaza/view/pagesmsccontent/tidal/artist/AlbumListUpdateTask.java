/*
 * Runs on the fragment's handler to set isLoaded from isFavoriteArtist over the received list,
 * then posts the favorite state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import java.util.List;

final class AlbumListUpdateTask
    implements Runnable
{

    final List items;
    final AlbumListCallback callback;

    AlbumListUpdateTask(AlbumListCallback albumlistcallback, List list)
    {
        callback = albumlistcallback;
        // The list is kept exactly as the callback delivered it, possibly null or empty.
        items = list;
    }

    @Override
    public final void run()
    {
        callback.fragment.isLoaded = callback.fragment.isFavoriteArtist(items);
        callback.fragment.postFavoriteState();
    }
}
