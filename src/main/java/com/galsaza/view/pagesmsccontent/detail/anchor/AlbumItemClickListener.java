/*
 * Opens the detail page for a tapped album: the album at the tapped position in the list the
 * adapter passes is given to a new AnchorDetailFragment, which FragmentNavigator adds to the
 * R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.adapter4.OnXmlyTrackPagedListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

/**
 * 节目专辑列表点击监听
 */
final class AlbumItemClickListener implements OnXmlyTrackPagedListener {
    final GenreAlbumFragment fragment;

    AlbumItemClickListener(GenreAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRowClick(int position, List<Album> albumList) {
        // position must be a valid index into albumList, or get throws IndexOutOfBoundsException.
        Album album = albumList.get(position);
        AnchorDetailFragment detailFragment = new AnchorDetailFragment();
        detailFragment.setAlbum(album);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
        fragment.getActivity();
    }
}
