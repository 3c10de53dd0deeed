/*
 * Clears the on-screen message for TidalTabsFragment's activity through showMessageOnUi with false
 * and no text, and does nothing else.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class HideLoadingAfterError
    implements Runnable
{

    final TidalTabsFragment fragment;

    HideLoadingAfterError(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
