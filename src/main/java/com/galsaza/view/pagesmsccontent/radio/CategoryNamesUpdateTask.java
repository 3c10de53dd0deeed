/*
 * Passes the parsed list to the owner's listener through onUpdate, tagged with the owner's kind.
 * The raw body string is stored but not read here.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.List;

final class CategoryNamesUpdateTask
    implements Runnable
{

    CategoryNamesUpdateTask(CategoryNamesCallback categorynamescallback, String s, List list)
    {
        owner = categorynamescallback;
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
    final CategoryNamesCallback owner;
}
