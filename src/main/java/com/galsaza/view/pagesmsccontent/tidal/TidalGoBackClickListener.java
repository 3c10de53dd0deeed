/*
 * Click listener that passes a tap on the page's back button to the fragment's goBack method.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

final class TidalGoBackClickListener
    implements android.view.View.OnClickListener
{

    final TidalInitFragment obj;

    TidalGoBackClickListener(TidalInitFragment tidalinitfragment)
    {
        obj = tidalinitfragment;
    }

    public final void onClick(View view)
    {
        obj.goBack();
    }
}
