package com.galsaza.action.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.AlbumInfo;

/**
 * Entry points for browsing the radio directory over HTTP.
 */
public final class TuneBrowser
{
    public static void browse(String paramString, BrowseListener paramBrowseListener)
    {
    	// Surrounding whitespace is removed, and paramString must not be null.
    	paramString = paramString.trim() ;
    	HttpHelper.get(paramString, new BrowseCallback(paramBrowseListener));
    	
    }

    public static AlbumInfo toSongInfo(BrowseItem paramBrowseItem)
    {
        AlbumInfo localAlbumInfo = new AlbumInfo();
        localAlbumInfo.album = "";
        localAlbumInfo.albumArtUri = paramBrowseItem.image;
        localAlbumInfo.artist = "";
        localAlbumInfo.creator = "";
        // Every item gets the same fixed 1000 ms duration.
        localAlbumInfo.duration = 1000L;
        // ItemLoadCallback later replaces this with the first line of the fetched response.
        localAlbumInfo.playUri = paramBrowseItem.url;
        localAlbumInfo.title = paramBrowseItem.text;
        return localAlbumInfo;
    }

    public static void loadItem(BrowseItem paramBrowseItem, SongCallback paramSongCallback)
    {
    	HttpHelper.get(paramBrowseItem.url, new ItemLoadCallback(paramSongCallback, paramBrowseItem));
    }
}
