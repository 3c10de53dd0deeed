/*
 * Handles the login button of TidalInitFragment by putting a new TidalLoginFragment into the vfrag
 * container. It then pops the whole back stack of the hosting activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class TidalMoreClickListener
    implements android.view.View.OnClickListener
{

    final TidalInitFragment obj;

    TidalMoreClickListener(TidalInitFragment tidalinitfragment)
    {
        obj = tidalinitfragment;
    }

    public final void onClick(View view)
    {
        TidalLoginFragment tidalloginfragment = new TidalLoginFragment();
        FragmentNavigator.replaceFragment(obj.getActivity(), R.id.vfrag, tidalloginfragment, false);
        // The cast requires the fragment to be hosted by MusicContentPagersActivity; any other
        // host throws ClassCastException.
        MusicContentPagersActivity musiccontentpagersactivity = (MusicContentPagersActivity)obj.getActivity();
        musiccontentpagersactivity.popAllBackStack();
    }
}
