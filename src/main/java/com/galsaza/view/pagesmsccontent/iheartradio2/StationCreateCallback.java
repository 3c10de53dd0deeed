/*
 * Receives the station id created for a key and passes the pair to the live radio fragment's
 * updateArtistImage. Null or empty ids are ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.action.iheart3.KeyedResultCallback;
import com.galsaza.view.alarm.util.StringUtils;

final class StationCreateCallback
        implements KeyedResultCallback
{
    final IHeartLiveRadioFragment fragment; 


    @Override
    public final void onResult(String key, Object value)
    {
        // The value must be a String, or the cast throws.
        String stationId = (String)value;
        // Only continue when a station id came back
        if (!StringUtils.isEmpty(stationId))
        {
            fragment.updateArtistImage(key, stationId);
        }
    }

    
    StationCreateCallback(IHeartLiveRadioFragment liveRadioFragment)
    {
        fragment = liveRadioFragment;
    }

}
