/*
 * Orders singer/list entries, which are AlbumInfo objects, by channels from high to low for the
 * sort in SingerUpdateTask.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

/**
 * Comparator for sorting singer/list results in descending order of the channels field.
 */
final class SingerDescendingComparator implements Comparator {
    final SingerUpdateTask task;

    SingerDescendingComparator(final SingerUpdateTask task) {
        this.task = task;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final AlbumInfo albumInfo = (AlbumInfo)o;
        final AlbumInfo albumInfo2 = (AlbumInfo)o2;
        // Example: channels 7 against 2 returns -1, so the entry with 7 sorts first. Equal
        // channels return 0, and Collections.sort keeps their existing order.
        if (albumInfo2.channels < albumInfo.channels) {
            return -1;
        }
        if (albumInfo2.channels != albumInfo.channels && albumInfo2.channels > albumInfo.channels) {
            return 1;
        }
        return 0;
    }
}
