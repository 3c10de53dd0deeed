/*
 * Applies the replies of the four per-type searches to the search page. onLoaded first drops any
 * reply whose decoded query no longer matches the edit box. It then swaps the searching view for
 * the results, shows or removes that type's section, shows its "more" button only for three or
 * more results and hands the list to the adapter. onError removes the failed type's section. Both
 * end by recomputing the empty-search message from the four has-flags, so the message reflects
 * every reply received so far.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.Button;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.TokenListCallback;

import java.net.URLDecoder;
import java.util.List;

final class SearchResultCallback
    implements TokenListCallback
{
    final RhapsodySearchFragment owner;

    /**
     * The string is the search type whose request failed, not an error text; that type's flag,
     * section and adapter are cleared.
     */
    public final void onError(String s)
    {
        owner.searchingLayout.setVisibility(View.GONE);
        owner.resultLayout.setVisibility(View.VISIBLE);
        if(s.equals("artist"))
        {
            owner.hasArtists = false;
            owner.artistsResultLayout.setVisibility(View.GONE);
            owner.artistAdapter.setArtists(null);
        } else
        if(s.equals("track"))
        {
            owner.hasTracks = false;
            owner.tracksResultLayout.setVisibility(View.GONE);
            owner.trackAdapter.setAlbums((List)null);            
        } else
        if(s.equals("album"))
        {
            owner.hasAlbums = false;
            owner.albumsResultLayout.setVisibility(View.GONE);
            owner.albumAdapter.setAlbums(null);
        }else
        if(s.equals("playlist"))
        {
            owner.hasPlaylists = false;
            owner.playlistsResultLayout.setVisibility(View.GONE);
            owner.playlistAdapter.setItems(null);
        }
        // The empty message shows only when every type has failed or come back empty; for example,
        // if artists fail while tracks returned results, the message stays hidden.
        if(!owner.hasArtists && !owner.hasTracks && !owner.hasAlbums && !owner.hasPlaylists)
            RhapsodySearchFragment.showEmptyView(owner.contentView, true, owner.resources.getString(R.string.txt_msg_search_empty));
        else
            RhapsodySearchFragment.showEmptyView(owner.contentView, false, null);
    }

    public final void onLoaded(List list, String type, String query)
    {
        // True only for a non-null list with at least one item.
        boolean flag=false;
        if(list != null && list.size() > 0)
            flag = true;
        else
            flag = false;
        // Replies for text the user has since changed are dropped, and the shown layouts stay as
        // they are.
        // Decoding reverses SearchTextWatcher's encoding, so "a b" sent as "a+b" compares equal
        // again.
        if(!URLDecoder.decode(query).equals(owner.searchEdit.getText().toString()))
        {
            return;
        } else
        {
            // The first matching reply of any type already reveals the results area, even while
            // other types are still pending.
            owner.searchingLayout.setVisibility(View.GONE);
            owner.resultLayout.setVisibility(View.VISIBLE);
            if(type.equals("artist"))
            {
                owner.hasArtists = flag;
                View layout1 = owner.artistsResultLayout;
                int j2 = View.VISIBLE;
                if(!owner.hasArtists)
                    j2 = View.GONE;
                layout1.setVisibility(j2);
                Button button1 = owner.moreArtistsButton;
                int k2 = View.INVISIBLE;
                // The "more" button shows for a null list or for three or more items: 2 artists
                // hide it, 3 show it; INVISIBLE rather than GONE keeps its space in the header.
                if(list == null || list.size() >= 3)
                    k2 = View.VISIBLE;
                button1.setVisibility(k2);
                owner.artistAdapter.setArtists(list); 
            } else
            if(type.equals("track"))
            {
                owner.hasTracks = flag;                
                View layout = owner.tracksResultLayout;
                
                // An empty or null list removes the whole section.
                int i2=flag?View.VISIBLE:View.GONE;              
                
                layout.setVisibility(i2);
                
                Button button = owner.moreTracksButton;
                int j1 = View.VISIBLE;
                // Same rule as for artists: only a non-null list of fewer than three items hides
                // the button.
                if(list != null && list.size() <3)
                	j1 = View.INVISIBLE;
                button.setVisibility(j1);
                owner.trackAdapter.setAlbums(list);
            } else
            if(type.equals("album"))
            {
                owner.hasAlbums = flag;
              
                View layout2 = owner.albumsResultLayout;
                // Albums and playlists follow the same visibility rules as tracks.
                layout2.setVisibility(flag?View.VISIBLE:View.GONE);
                
                Button button2 = owner.moreAlbumsButton;
                int k1 = View.VISIBLE;
                
                if(list != null && list.size() < 3)
                		k1 = View.INVISIBLE;
                button2.setVisibility(k1);
                owner.albumAdapter.setAlbums(list);
            } 
            else
            if(type.equals("playlist"))
            {
                owner.hasPlaylists = flag;
                
                View layout3 = owner.playlistsResultLayout;
                layout3.setVisibility(owner.hasPlaylists?View.VISIBLE:View.GONE);
                
                Button button3 = owner.morePlaylistsButton;
                int k1 = View.VISIBLE;
                
                if(list != null && list.size() < 3)
                		k1 = View.INVISIBLE;
                button3.setVisibility(k1);
                owner.playlistAdapter.setItems(list);
            }
            if(!owner.hasArtists && !owner.hasTracks && !owner.hasAlbums && !owner.hasPlaylists)
                RhapsodySearchFragment.showEmptyView(owner.contentView, true, owner.resources.getString(R.string.txt_msg_search_empty));
            else
                RhapsodySearchFragment.showEmptyView(owner.contentView, false, null);
        }
    }

    /**
     * Shared by all four searches, so the type argument, not the instance, tells the replies
     * apart.
     */
    SearchResultCallback(RhapsodySearchFragment searchfragment)
    {
        owner = searchfragment;
    }
}
