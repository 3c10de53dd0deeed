/*
 * Is posted by RhapsodyMoreFragment.onEmptyAction to run the fragment's search again on its
 * handler. It passes contentType (0 artists, 1 tracks, 2 albums, 3 playlists) and query on to
 * loadResults. Any other contentType, such as the initial -1, does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class LoadMoreRunnable
    implements Runnable
{

    LoadMoreRunnable(RhapsodyMoreFragment rhapsodymorefragment)
    {
        fragment = rhapsodymorefragment;
    }

    @Override
    public final void run()
    {
        if (fragment.contentType == 0)
        {
            RhapsodyMoreFragment.loadResults(fragment, 0, fragment.query);
        } else
        if (fragment.contentType == 1)
        {
            RhapsodyMoreFragment.loadResults(fragment, 1, fragment.query);
        } else
        if (fragment.contentType == 2)
        {
            RhapsodyMoreFragment.loadResults(fragment, 2, fragment.query);
        } else
        if (fragment.contentType == 3)
        {
            RhapsodyMoreFragment.loadResults(fragment, 3, fragment.query);
        }
    }

    final RhapsodyMoreFragment fragment;
}
