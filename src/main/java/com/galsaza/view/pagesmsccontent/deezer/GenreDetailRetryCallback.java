/*
 * Receives DeezerClient results for the genre detail page and retries failed requests. Each error
 * increments a counter. Errors one to three request the same subtitle again. The fourth error
 * resets the counter, clears the loading message and asks DeezerApi for user info, which
 * UserInfoCallback handles. A non-null result resets the counter and goes to bindFetchedGenre.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class GenreDetailRetryCallback implements ResultCallback {

    final DeezerGenreDetailFragment fragment;
    private int retryCount;

    GenreDetailRetryCallback(DeezerGenreDetailFragment detailFragment) {
        fragment = detailFragment;
        retryCount = 0;
    }

    @Override
    public final void onError() {
        // Worked count: errors 1, 2 and 3 each trigger another request, so the account check
        // happens only after four requests in total have failed.
        retryCount = (1 + retryCount);
        // Retry up to three times, then re-check the account
        if (retryCount <= 3)
            DeezerClient.requestItem(fragment.genre.subtitle, this);
        else {
            retryCount = 0;
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            Log.i("Deezer", "FragDeezerGenreDetail中获取genreEntry失败超过3次");
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(fragment));
        }
    }

    @Override
    public final void onResult(Object result) {
        final DeezerItem genreEntry = (DeezerItem) result;
        // A null result leaves the counter and the loading message unchanged.
        if (genreEntry == null)
            return;
        retryCount = 0;
        DeezerGenreDetailFragment.bindFetchedGenre(fragment, genreEntry);
    }
}
