/*
 * Delivers the parsed station list to onUpdate with the owner's kind. The raw body is kept in a
 * field but never read here.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class Top100UpdateTask
    implements Runnable
{

    Top100UpdateTask(Top100Callback top100callback, String s, List list)
    {
        owner = top100callback;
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
    final Top100Callback owner;
}
