/*
 * Receives a key, a total count and a page of TidalMediaItems, or a failure.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

public interface ListCallback
{
    void onSuccess(String key, int total, List<TidalMediaItem> items);

    void onFailure();
}
