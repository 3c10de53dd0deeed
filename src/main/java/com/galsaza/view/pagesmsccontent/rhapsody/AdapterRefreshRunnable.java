/*
 * Posted to the fragment's handler to redraw the search track list's rows, skipping it when no
 * track adapter exists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class AdapterRefreshRunnable
    implements Runnable
{
    final RhapsodySearchFragment owner;

    AdapterRefreshRunnable(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }

    public final void run()
    {
        if(owner.trackAdapter != null)
            owner.trackAdapter.notifyDataSetChanged();
    }
}
