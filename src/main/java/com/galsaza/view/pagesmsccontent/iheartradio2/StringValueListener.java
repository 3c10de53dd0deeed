/*
 * Passes a keyed string result to IHeartRadioAlarmFragment.updateRecentShowDescription.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

final class StringValueListener implements KeyedResultCallback
{
    final IHeartRadioAlarmFragment owner;

    StringValueListener(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onResult(String key, Object value)
    {
        // The value must be a String or null; any other type throws ClassCastException.
        IHeartRadioAlarmFragment.updateRecentShowDescription(owner, key, (String)value);
    }
}
