/*
 * Hides the application's wait message for the activity of a TidalUniverseFragment when run.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class TidalAlbumsDismissTask
    implements Runnable
{

    final TidalUniverseFragment obj;

    TidalAlbumsDismissTask(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void run()
    {
        WAApplication.instance.showMessageOnUi(obj.getActivity(), false, null);
    }
}
