/*
 * Handles the stream resolved for NetRadioMenuFragment's selectedItem. It rebuilds song info from
 * that item and sets creator, artist and album to TuneIn. It takes the play URI from the resolved
 * result and sends the DidlMetadata form, the escaped name and the escaped URI to showTrackDialog
 * inside an ActivityContext.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.SongCallback;
import com.galsaza.action.tunein.TuneBrowser;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

final class PlayStationCallback
    implements SongCallback
{

    final NetRadioMenuFragment owner;

    PlayStationCallback(NetRadioMenuFragment netradiomenufragment)
    {
        owner = netradiomenufragment;
    }

    @Override
    public final void onSongLoaded(String s, AlbumInfo albuminfo)
    {
        // A detached fragment has no activity, so the result is ignored instead of building a
        // dialog context.
        if(owner.getActivity() == null)
            return;
        // The title comes from selectedItem, while the play URI and cover tag come from the
        // callback's albuminfo, so selectedItem must still be the item whose stream was loaded.
        AlbumInfo albuminfo1 = TuneBrowser.toSongInfo(owner.selectedItem);
        albuminfo1.creator = "TuneIn";
        albuminfo1.artist = albuminfo1.creator;
        albuminfo1.album = albuminfo1.artist;
        albuminfo1.playUri = albuminfo.playUri;
        albuminfo1.sourceType = "TuneIn";
        String metadata = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(albuminfo1);
        ActivityContext activitycontext = new ActivityContext();
        activitycontext.activity = owner.getActivity();
        activitycontext.view = owner.rootView;
        activitycontext.lastTime = 0L;
        activitycontext.description = "";
        activitycontext.name = owner.selectedItem.text;
        activitycontext.flags = 0;
        activitycontext.state = 0;
        activitycontext.tag = albuminfo.albumArtUri;
        activitycontext.songs = null;
        activitycontext.extraA = org.teleal.cling.support.c.a.f.XmlEscape.escape(owner.selectedItem.text);
        activitycontext.extraB = "TuneIn";
        activitycontext.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(albuminfo.playUri);
        activitycontext.extraC = metadata;
        activitycontext.selected = true;
        owner.showTrackDialog(activitycontext);
    }
}
