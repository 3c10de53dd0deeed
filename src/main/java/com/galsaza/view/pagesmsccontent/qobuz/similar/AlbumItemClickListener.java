/*
 * Opens an album's detail page when an item in the artist fragment's album list is tapped,
 * replacing the current fragment with a new detail fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.data.alarm.AlarmItem;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final SeeArtistFragment fragment; // Fragment holding the albums.

    /**
     * Creates a new AlbumItemClickListener bound to the specified fragment.
     *
     * @param fragment The artists fragment.
     */
    AlbumItemClickListener(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumDetailFragment af = new AlbumDetailFragment();
        // The position indexes fragment.albums directly, so albums must be the list the adapter
        // shows, and each entry is cast to AlarmItem.
        af.setAlbum(AlarmItem.toDetail((AlarmItem) fragment.albums.get(position)));
        BaseChartsFragment.replaceFragment(fragment.getActivity(), af);
    }
}
