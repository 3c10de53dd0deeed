/*
 * Opens the TuneIn search history popup, anchored on the clicked view, when the search box is
 * tapped.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
    final TuneInSearchFragment fragment;

    SearchBoxClickListener(TuneInSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchDialog.show(v);
        fragment.getActivity();
    }
}
