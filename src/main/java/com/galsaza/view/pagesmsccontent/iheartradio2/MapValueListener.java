/*
 * Passes a keyed Map result to IHeartRadioAlarmFragment.updateRecentLiveInfo.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

import java.util.Map;

final class MapValueListener implements KeyedResultCallback
{
    final IHeartRadioAlarmFragment owner;

    MapValueListener(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onResult(String s, Object value)
    {
        // The value must be a Map or null; any other type throws ClassCastException here.
        final Map m = (Map)value;
        IHeartRadioAlarmFragment.updateRecentLiveInfo(owner, s, m);
    }
}
