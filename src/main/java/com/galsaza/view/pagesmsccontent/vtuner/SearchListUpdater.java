/*
 * Refreshes the search results list on the fragment's handler. The empty hint follows the list
 * given to the constructor, while the adapter is always reset from the fragment's current items
 * field.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import java.util.List;

final class SearchListUpdater implements Runnable
{
    final VTunerSearchFragment fragment;
    final List items;
    
    SearchListUpdater(VTunerSearchFragment _f, List list)
    {
        super();
        fragment = _f;
        items = list;
    }

    @Override
    public final void run()
    {
        if (items != null && items.size() > 0)
        {
            fragment.emptyHint.setVisibility(View.GONE);
        }
        else
        {
            fragment.emptyHint.setVisibility(View.VISIBLE);
        }

        fragment.adapter.setItems(fragment.items);
        fragment.adapter.notifyDataSetChanged();
    }
    
}
