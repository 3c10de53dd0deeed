/*
 * Fetches the detail item for a DeezerAlbumFragment's album by its subtitle and passes each
 * non-null result to DeezerAlbumFragment.onAlbumLoaded. A failure re-requests the same subtitle
 * with this same instance, so one counter spans all attempts. After the fourth failure it resets
 * the counter, closes the UI message, logs the failure and asks for user info through
 * UserInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

/**
 * Callback for album detail requests within DeezerAlbumFragment.
 * Retries up to 3 times, then checks user info on failure.
 */
final class AlbumDetailCallback implements ResultCallback {
    private int retryCount;

    final DeezerAlbumFragment owner;

    @Override
    public final void onError() {
        retryCount++;
        // The counter rises before the test, so errors 1 to 3 retry and the fourth gives up: four
        // requests in all.
        if (retryCount <= 3) {
            DeezerClient.requestItem(owner.album.subtitle, this);
            return;
        }
        // Resetting lets a later request through this instance get its three retries again.
        retryCount = 0;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        Log.i("Deezer", "FragDeezerAlbumDetail中获取AlbumDetail失败次数超过3次");
        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
    }

    @Override
    public final void onResult(Object result) {
        DeezerItem item = (DeezerItem) result;
        // A null result neither resets the counter nor reaches the fragment.
        if (item != null) {
            retryCount = 0;
            DeezerAlbumFragment.onAlbumLoaded(owner, item);
        }
    }

    AlbumDetailCallback(DeezerAlbumFragment deezerAlbumFragment) {
        owner = deezerAlbumFragment;
        retryCount = 0;
    }
}
