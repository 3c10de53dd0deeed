/*
 * Reports a failed podcast request to the listener's onError on the UI thread, and skips the call
 * when no listener is set. The exception is only stored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

final class PodcastsErrorTask
    implements Runnable
{

    PodcastsErrorTask(PodcastsCallback podcastscallback, IOException ioexception)
    {
        owner = podcastscallback;
        exception = ioexception;
    }

    @Override
    public final void run()
    {
        if (owner.listener != null)
            owner.listener.onError();
    }

    final IOException exception;
    final PodcastsCallback owner;
}
