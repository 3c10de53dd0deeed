/*
 * Forwards a keyed result to IHeartRadioAlarmFragment.updateStationArtistDescription, passing the
 * key s unchanged and the value cast to String.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

final class ItemUpdateListener
    implements KeyedResultCallback
{
    @Override
    public final void onResult(String s, Object value)
    {
        // value must be a String; any other type throws ClassCastException.
        IHeartRadioAlarmFragment.updateStationArtistDescription(fragment, s, (String)value);
    }

    ItemUpdateListener(IHeartRadioAlarmFragment iheartradioalarmfragment)
    {
        fragment = iheartradioalarmfragment;
    }

    final IHeartRadioAlarmFragment fragment;
}
