/*
 * Play-result handler for plays started from EditorsPicksFragment; both the success map and the
 * error are ignored, so the page is not refreshed afterwards.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class PlaylistLoadEmptyCallback implements ResultCallback {
    final PlaylistsLoadCallback outer;

    PlaylistLoadEmptyCallback(PlaylistsLoadCallback parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(Map result) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
