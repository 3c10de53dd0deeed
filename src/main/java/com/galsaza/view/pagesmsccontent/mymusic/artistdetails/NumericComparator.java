/*
 * Comparator for the artist detail fragment that sorts entries by their track field parsed as an
 * integer.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

final class NumericComparator implements Comparator {

    final ArtistDetailFragment fragment;

    NumericComparator(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    // Orders items by their numeric track value, ascending.
    @Override
    public int compare(Object o1, Object o2) {
        AlbumInfo musicinfo = (AlbumInfo) o1;
        AlbumInfo musicinfo1 = (AlbumInfo) o2;
        // Each track goes through Integer.parseInt, so a null or non-numeric track throws
        // NumberFormatException. Numbers, not strings, decide: "2" against "10" returns -1, so
        // track 2 sorts first.
        return Integer.parseInt(musicinfo.track) > Integer.parseInt(musicinfo1.track) ? 1
                : Integer.parseInt(musicinfo.track) != Integer.parseInt(musicinfo1.track) && Integer.parseInt(musicinfo.track) < Integer.parseInt(musicinfo1.track)
                ? -1 : 0;
    }
}
