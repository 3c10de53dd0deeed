/*
 * Handles the setPlayRange result when the album is already queued. On success it calls
 * playFromRadio with the fragment's request and the same album. On error it posts
 * AppendRetryErrorRunnable to handler42.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;
import com.galsaza.service.QueueUtils;

final class AppendRetryCallback implements ResultCallback {

    final AppendSongCallback parent;

    AppendRetryCallback(AppendSongCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Map map) {
        QueueUtils.playFromRadio(parent.fragment.request, parent.album, new AppendRetryResultCallback(this));
    }

    @Override
    public void onError(Throwable t) {
        (parent.fragment).handler42.post(new AppendRetryErrorRunnable(this));
    }
}
