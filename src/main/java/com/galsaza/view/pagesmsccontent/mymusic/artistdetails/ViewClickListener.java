/*
 * Opens the search fragment's search dialog on a click, passing it the clicked view, then reads
 * the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    ViewClickListener(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.searchDialog.show(view);
        this.fragment.getActivity();
    }
}
