/*
 * Runs on the fragment's handler to apply a loaded list to the main vTuner view. It shows the
 * empty label for a null or empty list and hides it otherwise, then stores the list on the
 * fragment and refreshes the adapter.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import java.util.List;

final class MainListUpdater implements Runnable
{
    final VTunerMainFragment fragment;
    final List items;

    MainListUpdater(VTunerMainFragment _f, List list)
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
            fragment.emptyLabel.setVisibility(View.GONE);
        }
        else
        {
            fragment.emptyLabel.setVisibility(View.VISIBLE);
        }

        fragment.items = items;
        fragment.adapter.setItems(fragment.items);
        fragment.adapter.notifyDataSetChanged();
    }
    
}
