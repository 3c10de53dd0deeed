/*
 * Receives a page of the singer's songs. Success records offset and totalCount, adds the page size
 * to loadedCount, passes the page to appendSongs and requests an empty-view update. Failure clears
 * the search state, drops pending handler work, toasts an error and redisplays the stored songs in
 * display mode 0. Both paths clear the loading flag and hide the message indicator.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.adapter.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumDetail;

import java.util.List;

final class SingerSongsCallback implements PagedSongsListener {

    final SingerSongsFragment fragment;

    SingerSongsCallback(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        this.fragment.loading = false;
        SingerSongsFragment.clearSearchState(this.fragment);
        try {
            // An exception while showing the toast is ignored, so the list is still restored.
            WAApplication.instance.showToast(this.fragment.getActivity(),
                    WAApplication.instance.getResources().getString(R.string.error_no_singers));
        } catch (Exception e) {
        }
        if (this.fragment.handler != null) {
            // Removing every pending callback and message means nothing queued earlier runs after
            // the failure.
            this.fragment.handler.removeCallbacksAndMessages(null);
        }
        SearchResultAdapter adapter = this.fragment.getSongAdapter();
        if (adapter != null) {
            if (this.fragment.songs == null || this.fragment.songs != null
                    && this.fragment.songs.size() <= 0) {
                this.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
            adapter.setDisplayMode(0);
            adapter.setSongs(this.fragment.songs);
            adapter.notifyDataSetChanged();
            if (this.fragment.listView.isRefreshing()) {
                this.fragment.listView.onRefreshComplete();
            }
            this.fragment.postEmptyViewUpdate();
        }
    }

    @Override
    public final void onSuccess(final List<AlbumDetail> albumDetailList, final int totalCount, final int offset) {
        this.fragment.loading = false;
        if (this.fragment.listView.isRefreshing()) {
            this.fragment.listView.onRefreshComplete();
        }
        this.fragment.offset = offset;
        this.fragment.totalCount = totalCount;
        this.fragment.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // loadedCount is the running total that the tab listeners compare with totalCount. Two
        // pages of 20 give 40, and with totalCount 40 the next switch to the song tab disables
        // pulling.
        this.fragment.loadedCount += albumDetailList.size();
        this.fragment.appendSongs(albumDetailList);
        this.fragment.postEmptyViewUpdate();
    }
}
