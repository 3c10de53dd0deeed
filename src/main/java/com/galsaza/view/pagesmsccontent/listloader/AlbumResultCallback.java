/*
 * Merges album search replies into the fragment. onSuccess hides the loading dialog, ends the
 * refresh, and posts AlbumUpdateTask with the old and new albums combined. onFailure posts
 * AlbumErrorTask instead. Nothing is posted when the fragment handler is null.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for paged album search results.
 * Appends each new page of albums to the existing result set and updates
 * the adapter on the UI thread.
 */
final class AlbumResultCallback implements SongListResultCallback {
    final SearchFragment fragment;

    AlbumResultCallback(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new AlbumErrorTask(this));
        }
    }

    @Override
    public final void onSuccess(final List<AlbumInfo> list) {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        this.fragment.searching = false;
        this.fragment.completeRefresh();
        // Builds a new list instead of changing albumResults, and AlbumUpdateTask stores it later.
        // Example: 20 albums held plus 10 new gives 30 entries, with the old ones first.
        final List<AlbumInfo> list2 = new ArrayList<AlbumInfo>();
        if (this.fragment.albumResults != null) {
            list2.addAll(this.fragment.albumResults);
        }
        // Only a non-empty page sets albumEnd, which lets PageLoadTask advance albumPage on the
        // next load-more. A null or empty page clears it.
        if (list != null && list.size() != 0) {
            list2.addAll(list);
            this.fragment.albumEnd = true;
        }
        else {
            this.fragment.albumEnd = false;
        }
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new AlbumUpdateTask(this, list2));
        }
    }

    @Override
    public final void onPagedSuccess(final List<AlbumInfo> list, final int n) {
    }
}
