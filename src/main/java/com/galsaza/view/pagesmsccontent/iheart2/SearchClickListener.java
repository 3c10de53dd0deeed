/*
 * Forwards a click on its view to AlbumDetailFragment.performSearch for the fragment it was built
 * with.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final AlbumDetailFragment fragment;

    SearchClickListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlbumDetailFragment.performSearch(this.fragment);
    }
}
