/*
 * Runnable that puts one tab's cached list and tab index into the result adapter and redraws it.
 * Posting it on the handler keeps adapter changes on that thread, and it does nothing when no
 * adapter is installed.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.MusicSearchAdapter;

import java.util.List;

final class SearchResultUpdater implements Runnable
{
    final int position;
    final List items;
    final SearchFragment fragment;

    SearchResultUpdater(SearchFragment fragment, int position, List items)
    {
        this.fragment = fragment;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void run()
    {
        MusicSearchAdapter adapter = fragment.getListAdapter();
        if (adapter != null)
        {
            adapter.setPosition(position);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
