/*
 * Ends the list's refresh state; it is posted when no next page exists and when a page arrives.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class SearchRefreshCompleteRunnable
    implements Runnable
{
    final DeezerSearchResultFragment owner;

    SearchRefreshCompleteRunnable(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }

    @Override
    public final void run()
    {
        owner.listView.onRefreshComplete();
    }
}
