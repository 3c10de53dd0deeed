package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnMoreClickListener;

/**
 * Routes the adapter's more click to AlbumDetailFragment.noOp and nothing else.
 */
final class SearchResultsCallback implements OnMoreClickListener {
    final AlbumDetailFragment fragment;

    SearchResultsCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMoreClick() {
        AlbumDetailFragment.noOp();
    }
}
