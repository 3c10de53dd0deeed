/*
 * Opens a DeezerAlbumFragment for the tapped grid item and pushes it with the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

final class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DeezerAlbumGridFragment owner;

    @Override
    public final void onItemClick(AdapterView<?> gridView, View view, int pos, long id) {
        // pos indexes the adapter's list directly. Appended pages only extend that list, so
        // earlier positions still match the grid.
        DeezerItem item = owner.adapter.getItems().get(pos);
        DeezerAlbumFragment fragment = new DeezerAlbumFragment();
        fragment.setAlbum(item);
        TrackListFragment.pushFragment(owner.getActivity(), fragment);
    }

    AlbumItemClickListener(DeezerAlbumGridFragment albumGridFragment) {
        owner = albumGridFragment;
    }
}
