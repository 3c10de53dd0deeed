/*
 * Opens the detail screen for a tapped playlist. The position is saved in the fragment's
 * currentIndex, and the matching entry is passed to a new QobuzPlaylistDetailFragment that
 * replaces the current screen.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.DeviceDetail;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.QobuzPlaylistDetailFragment;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistFragment fragment;
    
    ItemClickListener(PlaylistFragment fragment) {
        super();
        
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        // Kept so that a later PLAYLIST_DELETED event in PlaylistFragment.update removes this same
        // entry.
        fragment.currentIndex = position;
        QobuzPlaylistDetailFragment detailFragment = new QobuzPlaylistDetailFragment();
        detailFragment.setPlaylist((DeviceDetail) this.fragment.playlists.get(position),
                false);
        
        BaseChartsFragment.replaceFragment(this.fragment.getActivity(), detailFragment);
    }
}
