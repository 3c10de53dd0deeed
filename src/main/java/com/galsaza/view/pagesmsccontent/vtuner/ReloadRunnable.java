/*
 * When run, reloads the VtunerFragment's items, except when the fragment is in genre mode and not
 * limited to stations.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

final class ReloadRunnable implements Runnable
{
    final VtunerFragment fragment;

    ReloadRunnable(VtunerFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run()
    {
        if (!fragment.genreMode || fragment.stationsOnly)
        {
            fragment.loadItems();
        }
    }
}
