/*
 * Opens a playlist page when a playlist row in DeezerSearchFragment's results is tapped. The item
 * becomes the current entry of a new DeezerPlaylistFragment pushed onto the fragment's activity,
 * and null rows are ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

final class SearchPlaylistSelectListener implements com.galsaza.deezer.adapter.ItemSelectListener<DeezerItem> {

    @Override
    public final void onSelect(int i, List<DeezerItem> list) {
        DeezerItem deezeritem = list.get(i);
        if (deezeritem != null) {
            DeezerPlaylistFragment deezerplaylistfragment = new DeezerPlaylistFragment();
            deezerplaylistfragment.setCurrentEntry(deezeritem);
            deezerplaylistfragment.pushFragment(fragment.getActivity(), deezerplaylistfragment);
        }
    }

    final DeezerSearchFragment fragment;

    SearchPlaylistSelectListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
