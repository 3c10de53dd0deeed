/*
 * Opens an artist page when an artist row in DeezerSearchFragment's results is tapped. The item is
 * set on a new ArtistDetailFragment, which is pushed onto the fragment's activity, and null rows
 * open nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

final class SearchArtistSelectListener implements com.galsaza.deezer.adapter.ItemSelectListener<DeezerItem> {

     @Override
     public final void onSelect(int position, List<DeezerItem> list) {
         DeezerItem deezeritem = list.get(position);
         if (deezeritem != null) {
             ArtistDetailFragment deezerartistfragment = new ArtistDetailFragment();
             deezerartistfragment.setArtist(deezeritem);
             deezerartistfragment.pushFragment(fragment.getActivity(), deezerartistfragment);
         }
     }

    final DeezerSearchFragment fragment;

    SearchArtistSelectListener(DeezerSearchFragment deezersearchfragment) {
        fragment = deezersearchfragment;
    }
}
