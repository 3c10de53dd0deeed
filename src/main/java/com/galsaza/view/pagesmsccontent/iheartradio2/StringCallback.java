/*
 * Forwards a keyed result to IHeartRadioAlarmFragment.updateStationShowDescription, with the key s
 * passed through and the value cast to String.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

final class StringCallback
    implements KeyedResultCallback
{
    @Override
    public final void onResult(String s, Object value)
    {
        // value must be a String; any other type throws ClassCastException.
        IHeartRadioAlarmFragment.updateStationShowDescription(fragment, s, (String)value);
    }

    StringCallback(IHeartRadioAlarmFragment iheartradioalarmfragment)
    {
        fragment = iheartradioalarmfragment;
    }

    final IHeartRadioAlarmFragment fragment;
}
