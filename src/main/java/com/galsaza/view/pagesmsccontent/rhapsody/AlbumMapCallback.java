/*
 * Receives per-album lookup results for the post shown in a RhapsodyPostDetailFragment and records
 * them in its albumsById map. Each response is matched by id against the post's album list and
 * stored, as the album or as null when onValue reports none. The whole map is then passed to
 * showRelatedAlbums to redraw the section.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.model.rhapsody.Album;

final class AlbumMapCallback
    implements PairCallback {

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onPair(Object result, Object key)
    {
        Album album = (Album)result;
        String s = (String)key;
        // A key is stored only if some entry in item.albums has that id, yet the section is still
        // redrawn whenever the list is non-empty; e.g. with ids [a1, a2] and key a3 nothing is put
        // but showRelatedAlbums still runs.
        if(fragment.item.albums != null && fragment.item.albums.size() != 0)
        {
            for(int i = fragment.item.albums.size() - 1; i >= 0; i--)
            {
                Album album1 = fragment.item.albums.get(i);
                if(album1 != null && s.equals(album1.id))
                    fragment.albumsById.put(s, album);
            }

            RhapsodyPostDetailFragment.showRelatedAlbums(fragment, fragment.albumsById, fragment.item);
        }
    }

    @Override
    public final void onValue(Object key)
    {
        String s = (String)key;
        if(fragment.item.albums != null && fragment.item.albums.size() != 0)
        {
            int i = fragment.item.albums.size() - 1;
            do
            {
                if(i < 0)
                    break;
                Album album = fragment.item.albums.get(i);
                if(album != null && s.equals(album.id))
                    fragment.albumsById.put(s, null);
                i--;
            } while(true);
            RhapsodyPostDetailFragment.showRelatedAlbums(fragment, fragment.albumsById, fragment.item);
        }
    }

    AlbumMapCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
