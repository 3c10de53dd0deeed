package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshListRunnable2
    implements Runnable
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void run()
    {
        // Reads relatedTracks when it runs, not when it is posted, so it shows the latest list.
        RhapsodyPostDetailFragment.checkPlayingRhapsody(fragment, fragment.tracks);
    }

    RefreshListRunnable2(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
