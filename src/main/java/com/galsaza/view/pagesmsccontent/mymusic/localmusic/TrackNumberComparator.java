package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;

import java.util.Comparator;

/**
 * Sorts ArtistDetailsFragment rows by numeric track, lowest first.
 */
final class TrackNumberComparator
    implements Comparator
{
    final ArtistDetailsFragment fragment;

    @Override
    public final int compare(Object o1, Object o2)
    {
        AlbumInfo albuminfo = (AlbumInfo)o1;
        AlbumInfo albuminfo1 = (AlbumInfo)o2;
        // track is parsed as an integer on every compare, so "10" sorts after "9"; a null or
        // non-numeric track makes parseInt throw NumberFormatException.
        if (Integer.parseInt(albuminfo.track) > Integer.parseInt(albuminfo1.track))
            return 1;
        return Integer.parseInt(albuminfo.track) != Integer.parseInt(albuminfo1.track) ? Integer.parseInt(albuminfo.track) < Integer.parseInt(albuminfo1.track) ? -1 : 0 : 0;
    }

    TrackNumberComparator(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}
