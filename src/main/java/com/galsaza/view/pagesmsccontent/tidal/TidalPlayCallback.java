package com.galsaza.view.pagesmsccontent.tidal;

import android.os.Handler;

import com.galsaza.action.tidal.TidalLoginCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalUserInfo;

/**
 * Receives the login result. Results are posted to the fragment's handler, so they run on that
 * handler's thread.
 */
final class TidalPlayCallback
    implements TidalLoginCallback
{

    final TidalInitFragment obj;

    TidalPlayCallback(TidalInitFragment tidalinitfragment)
    {
        obj = tidalinitfragment;
    }

    public final void onError()
    {
        // With no handler the error is dropped and nothing is posted.
        if (obj.handler != null)
        {
            Handler handler = obj.handler;
            TidalErrorRunnable tidalerrorrunnable = new TidalErrorRunnable(this);
            handler.post(tidalerrorrunnable);
        }
    }

    public final void onLoginSuccess(TidalUserInfo tidaluserinfo)
    {
        // The wait message is hidden before the handler check, so it goes away even when no result
        // is posted.
        WAApplication.instance.showMessageOnUi(obj.getActivity(), false, null);
        if (obj.handler != null)
        {
            Handler handler = obj.handler;
            TidalLoginResultRunnable tidalloginresultrunnable = new TidalLoginResultRunnable(this, tidaluserinfo);
            handler.post(tidalloginresultrunnable);
        }
    }
}
