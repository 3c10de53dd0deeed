/*
 * Starts a new search for the title picked in the search history popup.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class SearchDialogListener implements SearchResultListener
{
    final VTunerSearchFragment fragment;
    
    SearchDialogListener(VTunerSearchFragment f1)
    {
        super();
        fragment = f1;
    }
    
    @Override
    public final void onResultSelected(TrackInfo trackInfo)
    {
        // Resetting page and hasMore and dropping the old list makes SearchResultCallback treat
        // the next response as a first page, adopting it instead of appending to it.
        fragment.page = 1;
        fragment.hasMore = false;
        if (fragment.items != null)
        {
            fragment.items.clear();
            fragment.items = null;
        }
        fragment.search(trackInfo.title);
    }
}
