/*
 * Passes the empty list from a reply with no categories to onUpdate with the owner's kind. The
 * owner posts this task only when a listener exists.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class PodcastsEmptyUpdateTask
    implements Runnable
{

    PodcastsEmptyUpdateTask(PodcastsCallback podcastscallback, String s, List list)
    {
        owner = podcastscallback;
        body = s;
        items = list;
    }

    @Override
    public final void run()
    {
        owner.listener.onUpdate(owner.kind, items);
    }

    final String body;
    final List items;
    final PodcastsCallback owner;
}
