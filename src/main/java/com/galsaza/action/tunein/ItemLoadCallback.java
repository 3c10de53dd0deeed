/*
 * Completes the stream lookup for one BrowseItem. It builds an AlbumInfo from the item, sets its
 * playUri from the response text, and passes the raw text and the song to the SongCallback.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumInfo;

final class ItemLoadCallback extends StringResponseHandler
{
    final SongCallback callback;
    final BrowseItem item;

    ItemLoadCallback(SongCallback callback, BrowseItem item)
    {
        this.callback = callback;
        this.item = item;
    }

	@Override
    public final void onText(String result)
    {
        super.onText(result);
        if (this.callback != null)
        {
            AlbumInfo song = TuneBrowser.toSongInfo(this.item);
            // the first line of the response is the stream URL
            String[] arrayOfString = result.split("\n");
            // split drops trailing empty strings, so a response made only of newlines gives length
            // 0 and the raw text is used. "a\nb" gives "a".
            if (arrayOfString.length > 0)
            {
                song.playUri = arrayOfString[0];
            }
            else
            {
                song.playUri = result;
            }
            this.callback.onSongLoaded(result, song);
        }
    }

	@Override
    public final void onError(Throwable tr)
    {
        super.onError(tr);
    }
}
