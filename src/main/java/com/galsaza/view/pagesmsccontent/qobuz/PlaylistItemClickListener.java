/*
 * Opens the detail page for a tapped featured playlist. The item at that position in the playlist
 * fragment's items becomes the playlist of a new QobuzPlaylistDetailFragment, which then replaces
 * the current page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.QobuzPlaylistDetailFragment;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final QobuzPlaylistFragment fragment;

    PlaylistItemClickListener(QobuzPlaylistFragment qobuzplaylistfragment) {
        fragment = qobuzplaylistfragment;
    }

    /**
     * 打开歌单详情
     * @param adapterview adapterview
     * @param view view
     * @param index index
     * @param id id
     */
    @Override
    public final void onItemClick(final AdapterView<?> adapterview, final View view, final int index, final long id) {
        final QobuzPlaylistDetailFragment qobuzPlaylistDetailFragment;
        qobuzPlaylistDetailFragment = new QobuzPlaylistDetailFragment();
        // The cast requires the entry to be a DeviceDetail, the only type mergeItems appends;
        // index must lie within items.
        qobuzPlaylistDetailFragment.setPlaylist((DeviceDetail) fragment.items.get(index), true);
        BaseChartsFragment.replaceFragment(fragment.getActivity(), qobuzPlaylistDetailFragment);
    }
}
