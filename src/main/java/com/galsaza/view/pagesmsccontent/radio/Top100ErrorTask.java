/*
 * Reports a failed request or parse error to the listener's onError on the UI thread. The stored
 * exception is not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class Top100ErrorTask
    implements Runnable
{

    Top100ErrorTask(Top100Callback top100callback, IOException ioexception)
    {
        owner = top100callback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        owner.listener.onError();
    }

    final IOException exception;
    final Top100Callback owner;
}
