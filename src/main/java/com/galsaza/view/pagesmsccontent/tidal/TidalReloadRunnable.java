/*
 * Runs on the handler after the favourites request fails. If favourites from an earlier load are
 * held, it merges, filters and shows them. Otherwise it shows the empty text and requests the
 * user's playlists directly, with mergeCallback handling the result.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.action.tidal.TidalApi;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalReloadRunnable implements Runnable {

    TidalReloadRunnable(TidalLoadCallback tidalLoadCallback) {
        owner = tidalLoadCallback;
    }

    @Override
    public final void run() {	    	  
    	if (owner.activity.playlists != null && owner.activity.playlists.size() > 0) {    		
    	    List<TidalMediaItem> mergedItems = new ArrayList<TidalMediaItem>();
    	    mergedItems.addAll(owner.activity.playlists);
    	    mergedItems.addAll(owner.activity.userPlaylists);

            TabTidalMgtActivity.showPlaylists(owner.activity, TabTidalMgtActivity.filterUserPlaylists(mergedItems));
    	} else {
    		// The empty text is shown at once; TidalMergeCallback hides it again if the second
    		// request returns items.
    		owner.activity.emptyView.setVisibility(View.VISIBLE);
            TidalApi.getUserPlaylists(owner.activity.accountInfo.userId, owner.activity.accountInfo.sessionId,
                    "playlists", "320x214", owner.activity.mergeCallback);
    	}
    }
    
    final TidalLoadCallback owner;
}
