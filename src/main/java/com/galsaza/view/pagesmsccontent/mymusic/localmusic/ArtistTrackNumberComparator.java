/*
 * Orders AlbumInfo rows by their track string parsed as an int, ascending, so a list sorted with
 * it follows numeric track order.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

final class ArtistTrackNumberComparator implements Comparator {
    final ArtistSongsFragment owner;

    ArtistTrackNumberComparator(ArtistSongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object source, Object other) {
        AlbumInfo r1 = (AlbumInfo) source;
        AlbumInfo r2 = (AlbumInfo) other;
        // Parsing as numbers puts "2" before "10", which string order would not; a null or
        // non-numeric track throws NumberFormatException.
        if (Integer.parseInt(r1.track) > Integer.parseInt(r2.track)) {
            return 1;
        }
        if (Integer.parseInt(r1.track) != Integer.parseInt(r2.track) && Integer.parseInt(r1.track) < Integer.parseInt(r2.track)) {
            return -1;
        }
        return 0;
    }
}
