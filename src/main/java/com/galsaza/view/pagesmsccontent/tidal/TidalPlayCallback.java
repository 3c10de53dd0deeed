/*
 * Receives the result of the user-info request started in TidalInitFragment.onResume and moves the
 * follow-up work onto the fragment's handler. An error posts TidalErrorRunnable. A success hides
 * the wait message and posts TidalLoginResultRunnable with the received user info.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.os.Handler;

import com.galsaza.action.tidal.UserInfoCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalUserInfo;

final class TidalPlayCallback
    implements UserInfoCallback
{

    final TidalInitFragment fragment;

    TidalPlayCallback(TidalInitFragment tidalinitfragment)
    {
        fragment = tidalinitfragment;
    }

    public final void onError()
    {
        // Without a handler the error is dropped, and the wait message stays until the delayed
        // dismiss runs.
        if (fragment.handler != null)
        {
            Handler handler = fragment.handler;
            handler.post(new TidalErrorRunnable(this));
        }
    }

    public final void onSuccess(TidalUserInfo tidaluserinfo)
    {
        // The message is hidden before the handler check, so it disappears even when no follow-up
        // is posted.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.handler != null)
        {
            Handler handler = fragment.handler;
            handler.post(new TidalLoginResultRunnable(this, tidaluserinfo));
        }
    }
}
