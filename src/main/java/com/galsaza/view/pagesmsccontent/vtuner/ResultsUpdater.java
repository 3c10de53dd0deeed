/*
 * Applies a loaded list to a VtunerFragment when run. It clears the wait message, shows the empty
 * label only for a null or empty list, then stores the list on the fragment and refreshes the
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

import com.galsaza.app.WAApplication;

import java.util.List;

final class ResultsUpdater implements Runnable
{
    final VtunerFragment fragment;
    final List items;
    
    ResultsUpdater(VtunerFragment _f, List list)
    {
        super();
        fragment = _f;
        items = list;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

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
