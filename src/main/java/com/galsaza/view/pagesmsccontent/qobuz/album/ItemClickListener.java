/*
 * Grid item listener that opens a new album detail page for the clicked album, replacing the
 * current fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumDetailFragment fragment;

    ItemClickListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlbumDetailFragment detail = new AlbumDetailFragment();
        // position indexes the fragment's albums list, which SongListUpdateTask also hands to the
        // grid adapter, so grid positions and list entries line up.
        detail.setAlbum((SongInfo) this.fragment.albums.get(position));
        BaseChartsFragment.replaceFragment(this.fragment.getActivity(), detail);
    }
}
