package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final IHeartContentFragment fragment;

    SearchClickListener(IHeartContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Delegates the click to performSearch on the owning fragment, ignoring the view.
        IHeartContentFragment.performSearch(this.fragment);
    }
}
