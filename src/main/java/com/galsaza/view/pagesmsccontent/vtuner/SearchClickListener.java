/*
 * Opens the fragment's search history popup, passing it the clicked view, when the search box
 * header is tapped.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

final class SearchClickListener implements View.OnClickListener
{
    final VTunerSearchFragment fragment;

    SearchClickListener(VTunerSearchFragment f1)
    {
        super();
        fragment = f1;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.searchDialog.show(v);
    }
}
