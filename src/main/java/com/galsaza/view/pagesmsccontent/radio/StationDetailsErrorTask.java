/*
 * Reports a failed details request or parse to the listener's onError on the UI thread. The owner
 * posts this task only with a listener, and the stored exception is not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class StationDetailsErrorTask
    implements Runnable
{

    StationDetailsErrorTask(StationDetailsCallback stationdetailscallback, IOException ioexception)
    {
        owner = stationdetailscallback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        owner.listener.onError();
    }

    final IOException exception;
    final StationDetailsCallback owner;
}
