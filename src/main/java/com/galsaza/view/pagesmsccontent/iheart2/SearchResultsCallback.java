package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnMoreClickListener;

/**
 * Routes the adapter's more click to IHeartContentFragment.noOp and nothing else.
 */
final class SearchResultsCallback implements OnMoreClickListener {
    final IHeartContentFragment fragment;

    SearchResultsCallback(IHeartContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMoreClick() {
        IHeartContentFragment.noOp();
    }
}
