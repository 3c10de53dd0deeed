/*
 * Orders albums by updatedAt from largest to smallest; used to build GenreAlbumFragment's
 * sortedByName list.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.action.ximalaya.Album;

import java.util.Comparator;

final class NameComparator implements Comparator {
    final GenreAlbumFragment fragment;

    NameComparator(GenreAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result = 0;
        Album album = (Album) o1;
        Album album1 = (Album) o2;
        // If o2's updatedAt compares below o1's, -1 puts o1 first; equal values return 0; a null
        // updatedAt on o2 throws NullPointerException.
        if (album1.updatedAt.compareTo(album.updatedAt) < 0) {
            result = -1;
        } else if (album1.updatedAt.compareTo(album.updatedAt) != 0
                && album1.updatedAt.compareTo(album.updatedAt) > 0) {
            result = 1;
        }
        return result;
    }
}
