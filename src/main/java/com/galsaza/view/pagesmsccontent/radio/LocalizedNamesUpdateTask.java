/*
 * Delivers the parsed list through onUpdate with the fixed kind 1, unlike the category task, which
 * uses a constructor value. The body string is stored but unused.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class LocalizedNamesUpdateTask
    implements Runnable
{

    LocalizedNamesUpdateTask(LocalizedNamesCallback localizednamescallback, String s, List list)
    {
        owner = localizednamescallback;
        body = s;
        items = list;
    }

    @Override
    public final void run()
    {
        owner.listener.onUpdate(1, items);
    }

    final String body;
    final List items;
    final LocalizedNamesCallback owner;
}
