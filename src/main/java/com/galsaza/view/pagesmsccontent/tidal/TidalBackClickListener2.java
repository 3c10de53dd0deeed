package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

/**
 * Back button handler that hands the click to the fragment's goBack().
 */
final class TidalBackClickListener2
    implements android.view.View.OnClickListener
{

    final TidalInitFragment obj;

    TidalBackClickListener2(TidalInitFragment tidalinitfragment)
    {
        obj = tidalinitfragment;
    }

    public final void onClick(View view)
    {
        obj.goBack();
    }
}
