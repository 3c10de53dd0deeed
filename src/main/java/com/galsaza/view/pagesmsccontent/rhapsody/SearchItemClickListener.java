/*
 * Opens a detail page for a tapped search result. One instance serves each of the four result
 * lists, and its type string chooses which of the fragment's adapters it reads. Each branch
 * rejects a null or empty item list and any out-of-range position before it fetches the item. It
 * then builds the matching page, hands it the item and pushes it onto the activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

final class SearchItemClickListener implements AdapterView.OnItemClickListener
{
    final RhapsodySearchFragment owner;
    /**
     * One of "artist", "track", "album" or "playlist", as passed by setupListeners; any other
     * value makes clicks do nothing.
     */
    private String searchType;
   
    public SearchItemClickListener(RhapsodySearchFragment searchfragment,String type)
    {
        owner = searchfragment;
        
        searchType = type;
    }
    
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
    	//"artist","track","album","playlist"
    	if(searchType.equals("artist") )
        {
            // The position must lie from 0 to size minus 1; for example, with 3 artists, positions
            // 0 to 2 pass and 3 returns early.
            if(owner.artistAdapter.getArtists() == null || owner.artistAdapter.getArtists().size() == 0 || position < 0 || position >= owner.artistAdapter.getArtists().size())        
                return;
            com.galsaza.model.rhapsody.Artist artist = owner.artistAdapter.getArtists().get(position);
            RhapsodyArtistFragment rhapsodyartistfragment = new RhapsodyArtistFragment();
            rhapsodyartistfragment.setArtist(artist);
            RhapsodyContentFragment.pushFragment(owner.getActivity(), rhapsodyartistfragment);
        }
        else
        	if(searchType.equals("track") )
            {
        		if(owner.trackAdapter.getAlbums() == null || owner.trackAdapter.getAlbums().size() == 0 || position < 0 || position >= owner.trackAdapter.getAlbums().size())
                    return;
                // A track opens its album's page, not a page of its own, and passes the track key
                // as the selected track; a track with no album is ignored.
                Track track = owner.trackAdapter.getAlbums().get(position);
                if(track.album != null)
                {
                    RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
                    rhapsodyalbumfragment.setSelectedTrackId(track.key);
                    rhapsodyalbumfragment.setAlbum(track.album);
                    RhapsodyContentFragment.pushFragment(owner.getActivity(), rhapsodyalbumfragment);
                }
            }
            else
            	if(searchType.equals("album") )
                {
                	if(owner.albumAdapter.getAlbums() == null || owner.albumAdapter.getAlbums().size() == 0 || position < 0 || position >= owner.albumAdapter.getAlbums().size())
                        return;
                    // An album opens the album page with no selected track.
                    com.galsaza.model.rhapsody.Album album = owner.albumAdapter.getAlbums().get(position);
                    RhapsodyAlbumFragment rhapsodyalbumfragment1 = new RhapsodyAlbumFragment();
                    rhapsodyalbumfragment1.setAlbum(album);
                    RhapsodyContentFragment.pushFragment(owner.getActivity(), rhapsodyalbumfragment1);
                }
                else
                	if(searchType.equals("playlist") )
                    {
                    	if(owner.playlistAdapter.getItems() == null || owner.playlistAdapter.getItems().size() == 0 || position < 0 || position >= owner.playlistAdapter.getItems().size())
	                            return;
	                    // Playlists come from the adapter's getItems() list and open the playlist
	                    // page.
	                    Playlist playlist = owner.playlistAdapter.getItems().get(position);
	                    RhapsodyPlaylistFragment rhapsodyplaylistfragment = new RhapsodyPlaylistFragment();
	                    rhapsodyplaylistfragment.setPlaylist(playlist);
	                    RhapsodyContentFragment.pushFragment(owner.getActivity(), rhapsodyplaylistfragment);
                    }
        
      
    }
}
