/*
 * Opens an album page when an album row in DeezerSearchFragment's results is tapped. The item is
 * set on a new DeezerAlbumFragment, which is pushed onto the fragment's activity, and null rows
 * open nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

final class SearchAlbumSelectListener implements com.galsaza.deezer.adapter.ItemSelectListener<DeezerItem> {


    @Override
    public final void onSelect(int i, List<DeezerItem> list) {
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null) {
            DeezerAlbumFragment deezeralbumfragment = new DeezerAlbumFragment();
            deezeralbumfragment.setAlbum(deezeritem);
            deezeralbumfragment.pushFragment(fragment.getActivity(), deezeralbumfragment);
        }
    }

    final DeezerSearchFragment fragment;

    SearchAlbumSelectListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
