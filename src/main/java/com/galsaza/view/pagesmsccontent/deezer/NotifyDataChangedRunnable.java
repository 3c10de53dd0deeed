/*
 * Redraws the search result list; DeezerSearchResultFragment.update posts it on a fragment-hide
 * event.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class NotifyDataChangedRunnable
    implements Runnable
{
    final DeezerSearchResultFragment owner;

    NotifyDataChangedRunnable(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }

    @Override
    public final void run()
    {
        // adapter stays null until onCreateView has run.
        if (owner.adapter != null)
        {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
