/*
 * Calls onSuccess with code 0 and the list the owner was constructed with. The response body is
 * stored but unused.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class StationDetailsSuccessTask
    implements Runnable
{

    StationDetailsSuccessTask(StationDetailsCallback stationdetailscallback, String s)
    {
        owner = stationdetailscallback;
        body = s;
    }

    @Override
    public final void run()
    {
        owner.listener.onSuccess(0, owner.items);
    }

    final String body;
    final StationDetailsCallback owner;
}
