/*
 * Routes song search replies. A failure hides the loading dialog and posts SongErrorTask. A paged
 * reply posts SongPageUpdateTask with the list and its int argument. A plain success only hides
 * the dialog.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Callback for paged song search results.
 * Handles failure and paged success of song page requests.
 */
final class SongListCallback implements SongListResultCallback {
    final SearchFragment fragment;

    SongListCallback(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new SongErrorTask(this));
        }
    }

    @Override
    public final void onSuccess(final List<AlbumInfo> list) {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }

    /**
     * The loading dialog is not hidden here; SongPageUpdateTask hides it once it stops requesting
     * further pages.
     */
    @Override
    public final void onPagedSuccess(final List<AlbumInfo> list, final int sortOrder) {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new SongPageUpdateTask(this, sortOrder, list));
        }
    }
}
