/*
 * Orders AlbumInfo entries so that higher channels values come first. AlbumUpdateTask uses it to
 * sort the merged album list.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

/**
 * Comparator for sorting the album list in descending order of the channels field.
 */
final class AlbumDescendingComparator implements Comparator {
    final AlbumUpdateTask task;

    AlbumDescendingComparator(final AlbumUpdateTask task) {
        this.task = task;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final AlbumInfo albumInfo = (AlbumInfo)o;
        final AlbumInfo albumInfo2 = (AlbumInfo)o2;
        // Example: if o has channels 5 and o2 has 3, this returns -1 and o sorts first. Equal
        // values return 0.
        if (albumInfo2.channels < albumInfo.channels) {
            return -1;
        }
        if (albumInfo2.channels != albumInfo.channels && albumInfo2.channels > albumInfo.channels) {
            return 1;
        }
        return 0;
    }
}
