/*
 * Posted by searchSongs when the keyword changes; on the handler's thread it empties the result
 * adapter's item list in place and redraws it, doing nothing before the list view or adapter
 * exists.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ClearResultsRunnable
    implements Runnable
{

    final RadioSearchFragment me;

    ClearResultsRunnable( RadioSearchFragment radiosearchfragment)
    {
        me = radiosearchfragment;
    }

    public final void run()
    {
        if (me.listView != null)
        {
            RadioListAdapter adapter = me.getResultAdapter();

            if (adapter != null)
            {
                if (adapter.getItems() != null)
                {
                    adapter.getItems().clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
