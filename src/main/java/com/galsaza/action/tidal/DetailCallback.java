/*
 * Receives the PlaybackInfo list parsed from a Tidal folder reply, or a failure.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.PlaybackInfo;

import java.util.List;

public interface DetailCallback
{
    void onSuccess(final List<PlaybackInfo> items);

    void onFailure();
}
