/*
 * Receives the genre list when RhapsodyPostsFragment had to refresh RhapsodyCache. It stores the
 * genres on the fragment and builds their names, which also starts loading the first genre's
 * posts.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

final class PostsLoadCallback implements ListCallback<TrackNode> {
    @Override
    public final void onError(Throwable throwable) {
        failureCount++;
        if (failureCount <= 3) {

        }
    }

    @Override
    public final void onLoaded(List<TrackNode> objs) {
        // A success resets the consecutive error count.
        failureCount = 0;
        owner.genreItems = objs;
        owner.populateGenreNames();
    }

    private int failureCount;

    private final RhapsodyPostsFragment owner;

    PostsLoadCallback(RhapsodyPostsFragment owner) {
        failureCount = 0;
        this.owner = owner;
    }
}
