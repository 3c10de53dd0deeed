/*
 * Tapping the search-box header row opens the fragment's search-history popup anchored to the
 * tapped view.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener
{

    final SearchFragment fragment;

    SearchBoxClickListener(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.menuDialog.show(view);
        fragment.getActivity();
    }
}
