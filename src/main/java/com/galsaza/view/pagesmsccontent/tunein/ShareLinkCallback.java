/*
 * Once TuneIn resolves an item's song, builds DIDL metadata from the item and the returned play
 * URI, then opens the fragment's items dialog with an ActivityContext describing it. Nothing
 * happens if the fragment is no longer attached to an activity.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.SongCallback;
import com.galsaza.action.tunein.TuneBrowser;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

final class ShareLinkCallback implements SongCallback
{
    final TuneInSearchFragment fragment;
    final BrowseItem item;
    
    @Override
    public void onSongLoaded(String str, AlbumInfo info) {
        if (fragment.getActivity() == null) {
            return;
        }
        AlbumInfo songInfo = TuneBrowser.toSongInfo(item);
        // The chained assignments set creator, artist and album all to "TuneIn", so all three
        // carry the same value.
        songInfo.creator = "TuneIn";
        songInfo.artist = songInfo.creator;
        songInfo.album = songInfo.artist;
        // Only the play URI comes from the loaded song; the title and the other fields come from
        // the browse item through toSongInfo.
        songInfo.playUri = info.playUri;
        songInfo.sourceType = "TuneIn";
        String metadata = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(songInfo);
        ActivityContext ac = new ActivityContext();
        ac.activity = fragment.getActivity();
        ac.view = fragment.contentView;
        ac.lastTime = 0L;
        ac.description = "";
        ac.name = item.text;
        ac.state = 0;
        ac.flags = 0;
        ac.tag = info.albumArtUri;
        ac.songs = null;
        // The item text and the play URI are XML-escaped before they go into the context, while
        // the metadata string is passed as toMetadata produced it.
        ac.extraA = org.teleal.cling.support.c.a.f.XmlEscape.escape(item.text);
        ac.extraB = "TuneIn";
        ac.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(info.playUri);
        ac.extraC = metadata;
        ac.selected = true;
        fragment.showItemsDialog(ac);
    }
    
    ShareLinkCallback(TuneInSearchFragment fragment, BrowseItem item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }
}
