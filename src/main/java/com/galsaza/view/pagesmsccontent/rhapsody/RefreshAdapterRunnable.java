/*
 * Is posted by RhapsodyMoreFragment when it gets a fragment-hide menu event, and redraws the track
 * rows. It does nothing unless the fragment is showing tracks and the track adapter exists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshAdapterRunnable
    implements Runnable
{

    RefreshAdapterRunnable(RhapsodyMoreFragment rhapsodymorefragment)
    {
        fragment = rhapsodymorefragment;
    }

    @Override
    public final void run()
    {
        if (fragment.contentType == 1 && fragment.trackAdapter != null)
        {
            fragment.trackAdapter.notifyDataSetChanged();
        }
    }

    final RhapsodyMoreFragment fragment;
}
