/*
 * Adapts a ResultCallback to a PresetKeysCallback: the "QueueContext" entry of the result map is
 * parsed by KeyListParser.parse and handed to onSuccess. A missing entry, a parse exception or
 * onError all end in onFailure, and a null listener makes both paths do nothing.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class QueueContextCallback
  implements ResultCallback
{

    @Override
    public final void onSuccess(Map map)
    {
        if(listener != null)
            try
            {
                listener.onSuccess(org.teleal.cling.support.c.a.c.KeyListParser.parse(map.get("QueueContext").toString()));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                if(listener != null)
                    listener.onFailure();
            }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        if(listener != null)
            listener.onFailure();
    }

    QueueContextCallback(PresetKeysCallback queuecallback2)
    {
        listener = queuecallback2;
    }

    final PresetKeysCallback listener;
}
