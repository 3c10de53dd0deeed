/*
 * Reloads the first 100 favorite tracks from offset 0; onTrackSelected posts it with a delay after
 * a track leaves the mode 0 list. It shares the fragment's PagedCallback, creating it if none
 * exists yet, so the result reaches the same handler as other page loads.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;

final class ReloadTask implements Runnable
{
    final RhapsodyFragment fragment;

    ReloadTask(RhapsodyFragment f)
    {
        this.fragment = f;
    }

    @Override
    public final void run()
    {
        this.fragment.showLoadingToast(this.fragment.resources.getString(R.string.loading), 5000L);
        if (this.fragment.loadCallback == null)
        {
            this.fragment.loadCallback = new PagedCallback(this.fragment);
        }
        MusicServiceApi.getMemberFavoriteTracks(this.fragment.sourceName,
                100,
                0,
                this.fragment.loadCallback,
                false);
    }
}
