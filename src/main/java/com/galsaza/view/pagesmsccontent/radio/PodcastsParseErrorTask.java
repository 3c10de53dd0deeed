/*
 * Reports a JSON parse failure to the listener's onError when one is set. The JSONException is
 * kept in a field but not passed on.
 */
package com.galsaza.view.pagesmsccontent.radio;

import org.json.JSONException;

final class PodcastsParseErrorTask
    implements Runnable
{

    PodcastsParseErrorTask(PodcastsCallback podcastscallback, JSONException jsonexception)
    {
        owner = podcastscallback;
        exception = jsonexception;
    }

    @Override
    public final void run()
    {
        if (owner.listener != null)
            owner.listener.onError();
    }

    final JSONException exception;
    final PodcastsCallback owner;
}
