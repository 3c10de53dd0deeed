/*
 * Second step of the load chain: receives the user's playlists, appends them after the favourites
 * stored by TidalLoadCallback, keeps only USER entries and shows the result. When both lists are
 * null or empty it shows the empty text and hides the wait message; on failure it posts
 * TidalRefreshTask.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalMergeCallback implements ListCallback {

    TidalMergeCallback(TabTidalMgtActivity tidalAddToPlaylistActivity) {
        activity = tidalAddToPlaylistActivity;
    }

    @Override
    public final void onFailure() {
        if (activity.handler == null)
            return;
        else {
            activity.handler.post(new TidalRefreshTask(this));
            return;
        }
    }

    @Override
    public final void onSuccess(String favortype, int count, List<TidalMediaItem> results) {
        // Either list having items is enough; for example, 0 user playlists and 3 favourites still
        // builds a list.
        if ((results != null && results.size() > 0)
        		|| activity.playlists != null && activity.playlists.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.userPlaylists = results;

            List<TidalMediaItem> mergedItems = new ArrayList<TidalMediaItem>();
            // Checked separately because only one of the two lists is known to be non-empty.
            if (activity.playlists != null)
                mergedItems.addAll(activity.playlists);
            if (activity.userPlaylists != null)
                mergedItems.addAll(activity.userPlaylists);

            TabTidalMgtActivity.showPlaylists(activity, TabTidalMgtActivity.filterUserPlaylists(mergedItems));
        } else {
        	activity.emptyView.setVisibility(View.VISIBLE);
        	WAApplication.instance.showMessageOnUi(activity, false, null);
        }
    }

    final TabTidalMgtActivity activity;
}
