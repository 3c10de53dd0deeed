package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

/**
 * Comparator that arranges songs in descending order of the channels field.
 * Used after appending a new page of songs to re-sort the in-memory list.
 */
final class DescendingKeyComparator implements Comparator {
    final SongPageUpdateTask task;

    DescendingKeyComparator(final SongPageUpdateTask task) {
        this.task = task;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final AlbumInfo albumInfo = (AlbumInfo)o;
        final AlbumInfo albumInfo2 = (AlbumInfo)o2;
        // A higher channels value sorts first: 5 against 2 returns -1, so 5 comes before 2. Equal
        // values return 0 and keep their order.
        if (albumInfo2.channels < albumInfo.channels) {
            return -1;
        }
        if (albumInfo2.channels != albumInfo.channels && albumInfo2.channels > albumInfo.channels) {
            return 1;
        }
        return 0;
    }
}
