/*
 * Ends a TidalTabsFragment page load that returned nothing new: it clears the on-screen message,
 * shows a no-more-results toast, and resets the fragment's loading state.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask
    implements Runnable
{

    final TidalTabsFragment fragment;

    NoMoreResultsTask(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
        // resetLoading runs before stopLoading, the same order SearchResultCallback uses.
        TidalTabsFragment.resetLoading(fragment);
        fragment.stopLoading();
    }
}
