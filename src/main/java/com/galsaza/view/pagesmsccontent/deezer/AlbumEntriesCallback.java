/*
 * Receives pages of album entries for DeezerAlbumGridFragment, requested by owner.albumId. The
 * append flag travels from request to result and tells onAlbumLoaded whether to add the page to
 * the grid or replace its contents. A retry reuses the same albumId and flag. After four failures
 * it stops the refresh indicator, closes the message, logs the failure and asks for user info.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

/**
 * Callback for loading album entries (paginated results).
 * Retries up to 3 times, then checks user info on failure.
 */
final class AlbumEntriesCallback implements LoadCallback {
    private int retryCount;

    final DeezerAlbumGridFragment owner;

    @Override
    public final void onError(boolean append) {
        retryCount++;
        if (retryCount <= 3) {
            DeezerClient.requestItemAsync(owner.albumId, append, this);
            return;
        }
        retryCount = 0;
        // On failure the refresh indicator is stopped here directly; on success it is stopped
        // through a post to the handler.
        owner.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        Log.i("Deezer", "FragDeezerAlbums中获取AlbumEntry失败超过3次");
        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
    }

    @Override
    public final void onResult(Object result, boolean append) {
        DeezerItem item = (DeezerItem) result;
        // A null result is ignored: the counter is not reset and the refresh indicator keeps
        // running.
        if (item != null) {
            retryCount = 0;
            owner.handler.post(new RefreshCompleteRunnable(owner));
            // skipLoading is false, so onAlbumLoaded closes the loading message or shows the empty
            // view itself.
            owner.onAlbumLoaded(item, append, false);
        }
    }

    AlbumEntriesCallback(DeezerAlbumGridFragment albumGridFragment) {
        owner = albumGridFragment;
        retryCount = 0;
    }
}
