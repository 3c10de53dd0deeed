/*
 * Reloads the artist page by sending five requests for the owner's artist id: bio, artist details,
 * top tracks, top albums and similar artists. Each reply goes to the owner's matching callback
 * field, and owner.artist must already be set.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.MusicServiceApi;

final class RefreshRunnable
    implements Runnable
{

    final RhapsodyArtistFragment owner;

    RefreshRunnable(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        owner = rhapsodyartistfragment;
    }

    @Override
    public final void run()
    {
        MusicServiceApi.getArtistBio(owner.artist.id, owner.bioCallback);
        MusicServiceApi.getArtist(owner.artist.id, owner.artistCallback);
        MusicServiceApi.getArtistTopTracks(owner.artist.id, owner.topTracksCallback);
        MusicServiceApi.getArtistTopAlbums(owner.artist.id, owner.albumsCallback);
        MusicServiceApi.getSimilarArtists(owner.artist.id, owner.similarArtistsCallback);
    }
}
