/*
 * Runs the post detail fragment's static playing check on its tracks, reading them when run is
 * called rather than when the runnable is built.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class PostPlayingCheckRunnable
    implements Runnable
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void run()
    {
        RhapsodyPostDetailFragment.checkPlayingRhapsody(fragment, fragment.tracks);
    }

    PostPlayingCheckRunnable(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
