package com.galsaza.action.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumInfo;

/**
 * Completes a BrowseItem into a playable AlbumInfo using the response fetched from the item's URL.
 */
final class ItemLoadCallback extends StringResponseHandler
{
    final SongCallback callback;
    final BrowseItem item;

    ItemLoadCallback(SongCallback paramSongCallback, BrowseItem paramBrowseItem)
    {
        this.callback = paramSongCallback;
        this.item = paramBrowseItem;
    }

	@Override
    public final void onText(String result)
    {
        super.onText(result);
        if (this.callback != null)
        {
            AlbumInfo localAlbumInfo = TuneBrowser.toSongInfo(this.item);
            // the first line of the response is the stream URL
            String[] arrayOfString = result.split("\n");
            // split yields no elements only when the response is nothing but newlines, and then
            // the raw text is used.
            if (arrayOfString.length > 0)
            {
                localAlbumInfo.playUri = arrayOfString[0];
            }
            else
            {
                localAlbumInfo.playUri = result;
            }
            this.callback.onSongLoaded(result, localAlbumInfo);
        }
    }

	@Override
    public final void onError(Throwable tr)
    {
        // The song callback gets no call on error.
        super.onError(tr);
    }
}
