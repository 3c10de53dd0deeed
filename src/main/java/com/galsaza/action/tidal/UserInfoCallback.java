/*
 * Receives parsed Tidal user info, possibly null, or an error signal.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalUserInfo;

public interface UserInfoCallback
{

    void onSuccess(TidalUserInfo info);

    void onError();

}
