package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.Button;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.TokenListCallback;

import java.net.URLDecoder;
import java.util.List;

/**
 * Receives the answers to the four category searches started in SearchTextWatcher. Each call
 * updates one section and then re-evaluates the empty message.
 */
final class SearchResultCallback
    implements TokenListCallback
{
    final RhapsodySearchFragment owner;

    /**
     * s names the failed category. A failure counts as no results for that category.
     */
    public final void onError(String s)
    {
        owner.searchingLayout.setVisibility(8);
        owner.resultLayout.setVisibility(0);
        if(s.equals("artist"))
        {
            owner.hasArtists = false;
            owner.artistsResultLayout.setVisibility(8);
            owner.artistAdapter.setArtists(null);
        } else
        if(s.equals("track"))
        {
            owner.hasTracks = false;
            owner.tracksResultLayout.setVisibility(8);
            owner.trackAdapter.setAlbums((List)null);            
        } else
        if(s.equals("album"))
        {
            owner.hasAlbums = false;
            owner.albumsResultLayout.setVisibility(8);
            owner.albumAdapter.setAlbums(null);
        }else
        if(s.equals("playlist"))
        {
            owner.hasPlaylists = false;
            owner.playlistsResultLayout.setVisibility(8);
            owner.playlistAdapter.setItems(null);
        }
        if(!owner.hasArtists && !owner.hasTracks && !owner.hasAlbums && !owner.hasPlaylists)
            RhapsodySearchFragment.showEmptyView(owner.contentView, true, owner.resources.getString(R.string.txt_msg_search_empty));
        else
            RhapsodySearchFragment.showEmptyView(owner.contentView, false, null);
    }

    public final void onLoaded(List list, String s, String s1)
    {
        boolean flag=false;
        if(list != null && list.size() > 0)
            flag = true;
        else
            flag = false;
        // Replies for text the user has since changed are dropped, and both layouts are hidden.
        // Decoding reverses SearchTextWatcher's encoding, so "a b" sent as "a+b" compares equal
        // again.
        if(!URLDecoder.decode(s1).equals(owner.searchEdit.getText().toString()))
        {
            owner.searchingLayout.setVisibility(8);
            owner.resultLayout.setVisibility(8);
        } else
        {
            owner.searchingLayout.setVisibility(8);
            owner.resultLayout.setVisibility(0);
            if(s.equals("artist"))
            {
                owner.hasArtists = flag;
                View layout1 = owner.artistsResultLayout;
                int j2 = 0;
                if(!owner.hasArtists)
                    j2 = 8;
                layout1.setVisibility(j2);
                Button button1 = owner.moreArtistsButton;
                // The More button is VISIBLE for a null list or 3 or more items. It is INVISIBLE
                // for shorter lists, so the row keeps its height; with 2 artists it stays hidden.
                int k2 = 4;
                if(list == null || list.size() >= 3)
                    k2 = 0;
                button1.setVisibility(k2);
                owner.artistAdapter.setArtists(list); 
            } else
            if(s.equals("track"))
            {
                owner.hasTracks = flag;                
                View layout = owner.tracksResultLayout;
                
                // 0 is VISIBLE and 8 is GONE, so an empty or null list removes the whole section.
                int i2=flag?0:8;              
                
                layout.setVisibility(i2);
                
                Button button = owner.moreTracksButton;
                int j1 = 0;
                if(list != null && list.size() <3)
                	j1 = 4;
                button.setVisibility(j1);
                owner.trackAdapter.setAlbums(list);
            } else
            if(s.equals("album"))
            {
                owner.hasAlbums = flag;
              
                View layout2 = owner.albumsResultLayout;
                layout2.setVisibility(flag?0:8);
                
                Button button2 = owner.moreAlbumsButton;
                int k1 = 0;
                
                if(list != null && list.size() < 3)
                		k1 = 4;
                button2.setVisibility(k1);
                owner.albumAdapter.setAlbums(list);
            } 
            else
            if(s.equals("playlist"))
            {
                owner.hasPlaylists = flag;
                
                View layout3 = owner.playlistsResultLayout;
                layout3.setVisibility(owner.hasPlaylists?0:8);
                
                Button button3 = owner.morePlaylistsButton;
                int k1 = 0;
                
                if(list != null && list.size() < 3)
                		k1 = 4;
                button3.setVisibility(k1);
                owner.playlistAdapter.setItems(list);
            }
            // This is checked after every single reply. The empty message can therefore show while
            // other categories are still pending, and it disappears once one returns items.
            if(!owner.hasArtists && !owner.hasTracks && !owner.hasAlbums && !owner.hasPlaylists)
                RhapsodySearchFragment.showEmptyView(owner.contentView, true, owner.resources.getString(R.string.txt_msg_search_empty));
            else
                RhapsodySearchFragment.showEmptyView(owner.contentView, false, null);
        }
    }

    SearchResultCallback(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }
}
