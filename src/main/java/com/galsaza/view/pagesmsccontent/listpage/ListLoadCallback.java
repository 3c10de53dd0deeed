/*
 * Receives the result of an album load. A success appends the new page to a copy of the stored
 * albums and hands the merged list to AppendResultsRunnable on the handler. A failure toasts an
 * error and redisplays whatever albums are already stored. Both paths clear the loading flag.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.AlbumsListener;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

final class ListLoadCallback implements AlbumsListener {

    final SingerSongsFragment fragment;

    ListLoadCallback(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        this.fragment.loading = false;
        // An exception while building or showing the toast is swallowed, so the list is still
        // restored.
        try {
            WAApplication.instance.showToast(this.fragment.getActivity(),
                    WAApplication.instance.getResources().getString(R.string.error_no_albums));
        } catch (Exception e) {
        }
        SearchResultAdapter adapter = this.fragment.getSongAdapter();
        if (adapter != null) {
            // The null test comes first, so a null album list shows the empty label instead of
            // throwing.
            if (this.fragment.albums == null || this.fragment.albums != null
                    && this.fragment.albums.size() <= 0) {
                this.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
            adapter.setDisplayMode(1);
            adapter.setSongs(this.fragment.albums);
            adapter.notifyDataSetChanged();
            boolean isRefreshing = this.fragment.listView.isRefreshing();
            if (isRefreshing) {
                this.fragment.listView.onRefreshComplete();
            }
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
    }

    @Override
    public final void onSuccess(final List<AlbumInfo> albums) {
        this.fragment.loading = false;
        boolean isRefreshing = this.fragment.listView.isRefreshing();
        if (isRefreshing) {
            this.fragment.listView.onRefreshComplete();
        }
        // The merge works on a copy, so the list the adapter currently shows is not changed.
        // Stored albums must be non-null, because the ArrayList copy constructor throws on null.
        List arrayList = new ArrayList<AlbumInfo>(this.fragment.albums);
        // A null or empty page marks the albums as exhausted, and any non-empty page sets
        // hasMoreAlbums back to true.
        if (albums == null || albums.size() == 0) {
            this.fragment.hasMoreAlbums = false;
        } else {
            arrayList.addAll(albums);
            this.fragment.hasMoreAlbums = true;
        }
        if (this.fragment.handler != null) {
            // Pending callbacks and messages are dropped before posting, so only the newest merged
            // list is applied.
            this.fragment.handler.removeCallbacksAndMessages(null);
            this.fragment.handler.post(new AppendResultsRunnable(this, arrayList));
        }
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
