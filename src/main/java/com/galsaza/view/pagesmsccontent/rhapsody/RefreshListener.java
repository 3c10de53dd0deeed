/*
 * Loads the next page of a track list when the user pulls past its end; the fragment installs this
 * listener in onResume for modes 0 and 2. It marks the fragment as refreshing and asks the service
 * for the page after those already loaded. Results go to the fragment's shared PagedCallback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;

final class RefreshListener implements com.pulltorefresh.library.view.t
{
    final RhapsodyFragment fragment;

    RefreshListener(RhapsodyFragment f)
    {
        this.fragment = f;
    }

    @Override
    public final void onRefresh()
    {
        // Check the mode and initiate the necessary action
        if ((this.fragment.tracks == null) || (this.fragment.tracks.size() == 0))
        {
            this.fragment.listView.onRefreshComplete();
            return;
        }

        if (this.fragment.mode == 0)
        {
            this.fragment.refreshing = true;
            // page counts the pages loaded so far, so after two pages the request starts at 2 *
            // 100 = 200.
            int pos = this.fragment.page * 100;
            this.fragment.showLoadingToast(this.fragment.resources.getString(R.string.loading), 5000L);
            if (this.fragment.loadCallback == null)
            {
                this.fragment.loadCallback = new PagedCallback(this.fragment);
            }
            MusicServiceApi.getMemberFavoriteTracks(this.fragment.sourceName,
                    100,
                    pos,
                    this.fragment.loadCallback,
                    false);
        } else if (this.fragment.mode == 2)
        {
            this.fragment.refreshing = true;
            int pos = this.fragment.page * 100;
            this.fragment.loadPage(pos, false);
        }
    }
}
