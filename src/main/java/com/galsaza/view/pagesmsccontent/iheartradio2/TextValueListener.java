/*
 * Passes a keyed string result to IHeartRadioAlarmFragment.updateRecentArtistDescription.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;

final class TextValueListener implements KeyedResultCallback
{
    final IHeartRadioAlarmFragment owner;

    TextValueListener(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onResult(String s, Object value)
    {
        // The value must be a String or null; any other type throws ClassCastException.
        IHeartRadioAlarmFragment.updateRecentArtistDescription(owner, s, (String)value);
    }
}
