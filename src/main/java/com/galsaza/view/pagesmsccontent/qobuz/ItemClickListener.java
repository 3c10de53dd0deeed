/*
 * Opens the album detail page for a tapped new-release tile. The item at the tapped position in
 * the fragment's items list becomes the album of a new AlbumDetailFragment, which replaces the
 * current page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

/**
 * 新发布数据项监听器
 *
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

    final QobuzNewReleasesFragment fragment;

    ItemClickListener(QobuzNewReleasesFragment qobuznewreleasesfragment) {
        fragment = qobuznewreleasesfragment;
    }

    /**
     * 打开专辑详情
     *
     * @param adapterview adapterview.
     * @param view view
     * @param index index
     * @param id id
     */
    @Override
    public final void onItemClick(final AdapterView<?> adapterview, final View view, final int index, final long id) {
        final AlbumDetailFragment albumDetailFragment;
        albumDetailFragment = new AlbumDetailFragment();
        // The cast requires that entry to be a SongInfo, and index must lie within items.
        albumDetailFragment.setAlbum((SongInfo) fragment.items.get(index));
        BaseChartsFragment.replaceFragment(fragment.getActivity(), albumDetailFragment);
    }
}
