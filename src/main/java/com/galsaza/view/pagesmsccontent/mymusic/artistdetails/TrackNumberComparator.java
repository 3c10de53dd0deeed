/*
 * Orders tracks by their track strings read as integers, so "10" sorts after "9", where string
 * order would put it first. loadTracks uses it with Collections.sort, which is stable, so tracks
 * with equal numbers keep their merged order.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

final class TrackNumberComparator
    implements Comparator
{

    final ArtistDetailsFragment fragment;

    @Override
    public final int compare(Object first, Object second)
    {
        AlbumInfo firstTrack = (AlbumInfo)first;
        AlbumInfo secondTrack = (AlbumInfo)second;
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric track,
        // and the sort in loadTracks then fails with it.
        if (Integer.parseInt(firstTrack.track) > Integer.parseInt(secondTrack.track))
        {
            return 1;
        }
        // Returns -1 when the first number is smaller and 0 when they are equal; for example 3
        // against 7 gives -1 and 4 against 4 gives 0.
        if (Integer.parseInt(firstTrack.track) != Integer.parseInt(secondTrack.track) && Integer.parseInt(firstTrack.track) < Integer.parseInt(secondTrack.track))
        {
            return -1;
        } else
        {
            return 0;
        }
    }

    TrackNumberComparator(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}
