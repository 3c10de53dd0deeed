/*
 * Forwards a keyed result to IHeartRadioAlarmFragment.updateStationLiveInfo, with the key s passed
 * through and the value cast to Map.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

import java.util.Map;

final class MapCallback
    implements KeyedResultCallback
{
    @Override
    public final void onResult(String s, Object value)
    {
        // value must be a Map; any other type throws ClassCastException.
        IHeartRadioAlarmFragment.updateStationLiveInfo(fragment, s, (Map)value);
    }

    MapCallback(IHeartRadioAlarmFragment iheartradioalarmfragment)
    {
        fragment = iheartradioalarmfragment;
    }

    final IHeartRadioAlarmFragment fragment;
}
