/*
 * Reports a failed stream-info request or an unparsable reply to the listener's onError. The
 * wrapped exception stays in its field and is not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class StreamInfoErrorTask
    implements Runnable
{

    StreamInfoErrorTask(StreamInfoCallback streaminfocallback, IOException ioexception)
    {
        owner = streaminfocallback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        owner.listener.onError();
    }

    final IOException exception;
    final StreamInfoCallback owner;
}
