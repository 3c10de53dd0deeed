package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnPositionClickListener;

final class SearchResultsPageListener implements OnPositionClickListener {
    final IHeartContentFragment fragment;

    SearchResultsPageListener(IHeartContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionClick(int position) {
        // Passes the clicked row position unchanged to playFromPosition with the owning fragment.
        IHeartContentFragment.playFromPosition(fragment, position);
    }
}
