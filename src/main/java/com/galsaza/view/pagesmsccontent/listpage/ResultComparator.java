/*
 * Comparator for AlbumInfo items, created by SortResultsRunnable to sort the song list before it
 * is displayed.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

// Orders items by descending channel count.
final class ResultComparator implements Comparator {

    final SortResultsRunnable sorter;

    ResultComparator(final SortResultsRunnable sorter) {
        this.sorter = sorter;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        AlbumInfo item1 = (AlbumInfo) first;
        AlbumInfo item2 = (AlbumInfo) second;
        int result;
        // Returns -1 when the first item has more channels, so items with 6 and 2 channels order
        // the 6 first. Equal counts return 0, and Collections.sort keeps their existing order
        // because it is stable.
        if (item2.channels < item1.channels) {
            result = -1;
        } else if (item2.channels == item1.channels) {
            result = 0;
        } else if (item2.channels > item1.channels) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }
}
