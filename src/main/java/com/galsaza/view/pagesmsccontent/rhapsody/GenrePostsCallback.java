/*
 * Receives the posts of the genre requested by RhapsodyPostsFragment.loadPosts. It updates the
 * list, the genre label and the empty-state view, and clears the on-screen message on each reply.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.DetailModel;

import java.util.List;

final class GenrePostsCallback implements ListCallback<DetailModel> {
    GenrePostsCallback(RhapsodyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        failureCount++;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // On error, the no-posts message appears only if nothing was loaded before, so earlier
        // posts stay visible.
        if (owner.posts == null || owner.posts.size() == 0) {
            RhapsodyPostsFragment.showEmptyView(owner.contentView, true,
                    owner.resources.getString(R.string.no_posts_are_available_for_this_genre));
        }
        if (failureCount >= 3) {

        }
    }

    @Override
    public final void onLoaded(List<DetailModel> objs) {
        owner.posts = objs;
        owner.postsAdapter.setItems(owner.posts);
        // loadPosts set selectedIndex before sending the request, so the label names the genre
        // last requested.
        owner.genreLabel.setText((CharSequence) owner.genreNames.get(owner.selectedIndex));
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // A null or empty reply shows the no-posts message; otherwise the empty view is hidden.
        if(owner.posts != null && owner.posts.size() != 0) {
            RhapsodyPostsFragment.showEmptyView(owner.contentView, false, null);
        } else {
            RhapsodyPostsFragment.showEmptyView(owner.contentView, true,
                    owner.resources.getString(R.string.no_posts_are_available_for_this_genre));
        }
    }

    int failureCount;

    private final RhapsodyPostsFragment owner;
}
