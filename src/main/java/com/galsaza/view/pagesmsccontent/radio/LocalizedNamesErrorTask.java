/*
 * Runs on the UI thread and calls the owner's listener's onError. The wrapped exception is kept in
 * a field and not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class LocalizedNamesErrorTask
    implements Runnable
{

    LocalizedNamesErrorTask(LocalizedNamesCallback localizednamescallback, IOException ioexception)
    {
        owner = localizednamescallback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        owner.listener.onError();
    }

    final IOException exception;
    final LocalizedNamesCallback owner;
}
