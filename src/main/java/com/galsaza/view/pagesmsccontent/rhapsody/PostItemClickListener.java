/*
 * Opens the detail page of the tapped post in the list of a RhapsodyPostsFragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class PostItemClickListener implements AdapterView.OnItemClickListener {
    PostItemClickListener(RhapsodyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is shifted down by one, so row 1 opens posts[0]. Row 0 and out-of-range
        // rows do nothing.
        int index = position - 1;
        if (index >= 0 && index < owner.posts.size()) {
            RhapsodyPostDetailFragment postDetail = new RhapsodyPostDetailFragment();
            postDetail.setItem(owner.posts.get(index));
            RhapsodyContentFragment.pushFragment(owner.getActivity(), postDetail);
        }
    }

    private final RhapsodyPostsFragment owner;
}
