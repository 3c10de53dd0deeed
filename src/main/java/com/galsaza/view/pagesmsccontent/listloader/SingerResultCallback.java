/*
 * Merges singer/list search pages into the fragment. onSuccess hides the loading dialog, ends the
 * refresh, copies listResults plus the new page into a fresh list, and posts SingerUpdateTask to
 * store and show it. onFailure posts SingerErrorTask instead. Nothing is posted when the fragment
 * handler is null.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for paged singer/list search results.
 * Appends each new page of singers/lists to the existing result set and updates
 * the adapter on the UI thread.
 */
final class SingerResultCallback implements SongListResultCallback {
    final SearchFragment fragment;

    SingerResultCallback(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new SingerErrorTask(this));
        }
    }

    @Override
    public final void onSuccess(final List<AlbumInfo> list) {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        this.fragment.searching = false;
        this.fragment.completeRefresh();
        final List<AlbumInfo> list2 = new ArrayList<AlbumInfo>();
        if (this.fragment.listResults != null) {
            list2.addAll(this.fragment.listResults);
        }
        // Only a non-empty page sets listEnd, letting PageLoadTask advance listPage on the next
        // load-more. For example, 15 held and 0 returned leaves 15 entries and clears listEnd.
        if (list != null && list.size() != 0) {
            list2.addAll(list);
            this.fragment.listEnd = true;
        }
        else {
            this.fragment.listEnd = false;
        }
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new SingerUpdateTask(this, list2));
        }
    }

    @Override
    public final void onPagedSuccess(final List<AlbumInfo> list, final int n) {
        // The paged path only hides the loading dialog; its list and count are not used.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
