/*
 * Entry points for the station directory. browse fetches a listing that BrowseCallback parses for
 * a BrowseListener. loadItem fetches an item's url, and ItemLoadCallback turns the response into a
 * playable song through toSongInfo.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.AlbumInfo;

public final class TuneBrowser
{
    public static void browse(String url, BrowseListener listener)
    {
    	// Surrounding whitespace is removed, and url must not be null.
    	url = url.trim() ;
    	HttpHelper.get(url, new BrowseCallback(listener));
    	
    }

    public static AlbumInfo toSongInfo(BrowseItem item)
    {
        AlbumInfo song = new AlbumInfo();
        song.album = "";
        song.albumArtUri = item.image;
        song.artist = "";
        song.creator = "";
        // Every song built here gets a fixed duration of 1000 and empty album, artist and creator
        // text.
        song.duration = 1000L;
        song.playUri = item.url;
        song.title = item.text;
        return song;
    }

    public static void loadItem(BrowseItem item, SongCallback callback)
    {
    	HttpHelper.get(item.url, new ItemLoadCallback(callback, item));
    }
}
