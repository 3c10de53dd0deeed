/*
 * Sorts AlbumInfo song entries from the highest channels value to the lowest.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

/**
 * Comparator that sorts songs in descending order of the {@code channels} field.
 */
final class SongDescendingComparator implements Comparator {
    final SearchFragment fragment;

    SongDescendingComparator(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final AlbumInfo albumInfo = (AlbumInfo)o;
        final AlbumInfo albumInfo2 = (AlbumInfo)o2;
        // Returning -1 when the first entry's channels is larger puts that entry earlier, so 4
        // sorts before 1. Equal values compare as 0.
        if (albumInfo2.channels < albumInfo.channels) {
            return -1;
        }
        if (albumInfo2.channels != albumInfo.channels && albumInfo2.channels > albumInfo.channels) {
            return 1;
        }
        return 0;
    }
}
