/*
 * Result callback for starting playback from the genre list. Both handlers are empty, so success
 * and failure are both ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class GenreRequestCallback implements ResultCallback {
    final GenreLoadListener owner;

    GenreRequestCallback(GenreLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Map map) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
