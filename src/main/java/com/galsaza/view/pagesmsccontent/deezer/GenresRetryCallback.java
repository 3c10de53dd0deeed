/*
 * Receives DeezerClient results for the genres page and retries failed requests. Errors one to
 * three request the genre's subtitle again with this same callback. The fourth error resets the
 * counter, logs, clears the loading message and asks DeezerApi for user info through
 * UserInfoCallback. A non-null result resets the counter and fills the grid through
 * bindGenreItems.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class GenresRetryCallback implements ResultCallback {
    final DeezerGenresFragment fragment;
    private int retryCount;

    GenresRetryCallback(DeezerGenresFragment genresFragment) {
        this.fragment = genresFragment;
        this.retryCount = 0;
    }

    @Override
    public final void onError() {
        // Worked count: on the third error the counter is 3 and a new request goes out. On the
        // fourth error it is 4, so retries stop and the counter returns to 0 for the next cycle.
        this.retryCount = (1 + this.retryCount);
        // Retry up to three times, then re-check the account
        if (this.retryCount <= 3) {
            DeezerClient.requestItem(this.fragment.genre.subtitle, this);
            return;
        }
        this.retryCount = 0;
        Log.i("Deezer", "FragDeezerGenres中获取GenreEntry失败超过3次");
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(this.fragment));
    }

    @Override
    public final void onResult(Object result) {
        final DeezerItem genreEntry = (DeezerItem) result;
        // A null result is dropped: the counter keeps its value and the loading message stays.
        if (genreEntry == null) {
            return;
        }
        this.retryCount = 0;

        DeezerGenresFragment.bindGenreItems(this.fragment, genreEntry);
    }
}
