/*
 * Receives one parsed BaseItem, possibly null, or an error from a Tidal request.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.BaseItem;

public interface BaseItemCallback
{

    void onSuccess(BaseItem item);

    void onError();

}
