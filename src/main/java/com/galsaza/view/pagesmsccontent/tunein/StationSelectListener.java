/*
 * When a search result is selected, runs TuneInSearchFragment.doSearch with that track's title as
 * the query.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class StationSelectListener implements SearchResultListener
{
    final TuneInSearchFragment fragment;
    
    @Override
    public void onResultSelected(TrackInfo info) {
        fragment.doSearch(info.title);
    }
    
    StationSelectListener(TuneInSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
