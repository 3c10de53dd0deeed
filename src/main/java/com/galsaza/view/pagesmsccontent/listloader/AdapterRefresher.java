/*
 * Runnable posted on SearchFragment's handler that redraws the result adapter; it does nothing if
 * the list view or its adapter is not there yet.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.adapter.MusicSearchAdapter;

final class AdapterRefresher implements Runnable
{
    final SearchFragment fragment;

    AdapterRefresher(SearchFragment searchfragment)
    {
        fragment = searchfragment;
    }

    @Override
    public final void run()
    {
        if (fragment.listView != null)
        {
            MusicSearchAdapter listadapter = fragment.getListAdapter();
            if (listadapter != null)
            {
                listadapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
