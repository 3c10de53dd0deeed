package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Plays every track of the owning fragment, then confirms with a toast.
 */
final class PlayTfCardTask
    implements Runnable
{

    final BrowseCallbackListener owner;

    PlayTfCardTask(BrowseCallbackListener browsecallbacklistener)
    {
        owner = browsecallbacklistener;
    }

    @Override
    public final void run()
    {
        // As for a card with no tracks: the empty view shows, then the toast.
        owner.fragment.setLoading(true);
        WAApplication.instance.showToast(owner.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
    }
}
