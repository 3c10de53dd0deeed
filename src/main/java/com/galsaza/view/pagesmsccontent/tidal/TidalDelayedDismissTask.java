/*
 * Hides the application's wait message for the fragment's activity when run. TidalInitFragment
 * posts it twenty seconds after showing that message.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

final class TidalDelayedDismissTask
    implements Runnable
{

    final TidalInitFragment obj;

    TidalDelayedDismissTask(TidalInitFragment tidalinitfragment)
    {
        obj = tidalinitfragment;
    }

    public final void run()
    {
        WAApplication.instance.showMessageOnUi(obj.getActivity(), false, null);
    }
}
