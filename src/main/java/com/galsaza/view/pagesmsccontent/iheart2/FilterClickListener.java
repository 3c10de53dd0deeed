/*
 * Forwards a click on its view to AlbumDetailFragment.showFilter for the fragment it was built
 * with.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    final AlbumDetailFragment fragment;

    FilterClickListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlbumDetailFragment.showFilter(this.fragment);
    }
}
