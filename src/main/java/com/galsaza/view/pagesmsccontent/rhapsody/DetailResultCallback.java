/*
 * Receives the fetched detail of a post and drives the rest of RhapsodyPostDetailFragment's
 * loading. A missing result, whether reported through onValue or as a null model in onPair, marks
 * content, albums and posts as done with playlists hidden so the page can still appear. A real
 * model replaces the fragment's item and starts the playlist, album and related-post loads,
 * marking only the content as ready.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.model.rhapsody.DetailModel;

final class DetailResultCallback
    implements PairCallback {

    /**
     * Counts onValue calls since the last onPair, which resets it to zero.
     */
    private int pendingCount;
    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onValue(Object key)
    {
        RhapsodyPostDetailFragment.markContentReady(fragment);
        fragment.hidePlaylists = true;
        RhapsodyPostDetailFragment.markAlbumsLoaded(fragment);
        RhapsodyPostDetailFragment.markPostsLoaded(fragment);
        fragment.showContentIfReady();
        pendingCount++;
    }

    @Override
    public final void onPair(Object result, Object key)
    {
        DetailModel detailmodel = (DetailModel)result;
        pendingCount = 0;
        if(detailmodel == null)
        {
            RhapsodyPostDetailFragment.markContentReady(fragment);
            fragment.hidePlaylists = true;
            RhapsodyPostDetailFragment.markAlbumsLoaded(fragment);
            RhapsodyPostDetailFragment.markPostsLoaded(fragment);
            fragment.showContentIfReady();
        } else
        {
            fragment.hidePlaylists = false;
            // item is replaced before the loads start because AlbumMapCallback and
            // TrackMapCallback match incoming ids against fragment.item.
            fragment.item = detailmodel;
            fragment.loadHeaderImage();
            RhapsodyPostDetailFragment.showPostContent(fragment, detailmodel);
            RhapsodyPostDetailFragment.loadPlaylists(fragment, detailmodel);
            RhapsodyPostDetailFragment.loadRelatedAlbums(fragment, detailmodel);
            RhapsodyPostDetailFragment.loadRelatedPosts(fragment, detailmodel);
            RhapsodyPostDetailFragment.markContentReady(fragment);
            fragment.showContentIfReady();
        }
    }

    DetailResultCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
