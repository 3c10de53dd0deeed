/*
 * Routes clicks on any attached view to SeeArtistFragment.onViewClicked, passing the clicked view
 * along with the fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    final SeeArtistFragment fragment;

    ViewClickListener(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SeeArtistFragment.onViewClicked(fragment, view);
    }
}
