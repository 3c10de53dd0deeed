/*
 * Turns a resolved stream into a one-item queue. It stamps the AlbumInfo with the TuneIn source
 * and builds a radio SourceItemBase whose search URL is the browse item's URL. Then it either
 * hands both to the alarm-music selection or starts playback at index 0, shows the pager menu and
 * goes back.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.util.Log;

import com.galsaza.action.tunein.SongCallback;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import java.util.ArrayList;
import java.util.List;

final class ContentLoadCallback
    implements SongCallback
{

    final NetRadioMenuFragment owner;
    final BrowseItem item;

    ContentLoadCallback(NetRadioMenuFragment netradiomenufragment, BrowseItem browseitem)
    {
        owner = netradiomenufragment;
        item = browseitem;
    }

    @Override
    public final void onSongLoaded(String s, AlbumInfo albuminfo)
    {
        Log.e("mobeta", (new StringBuilder("content==>")).append(s).toString());
        List<AlbumInfo> list = new ArrayList<>();
        albuminfo.sourceType = "TuneIn";
        // The artist is trimmed before the check, so an artist of "  " counts as empty and both
        // artist and creator become "TuneIn".
        if(albuminfo.artist.trim().length() == 0)
        {
            albuminfo.artist = "TuneIn";
            albuminfo.creator = "TuneIn";
        }
        list.add(albuminfo);
        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceitem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        sourceitem.name = albuminfo.title;
        sourceitem.source = "TuneIn";
        sourceitem.searchUrl = item.url;
        sourceitem.radio = true;
        // The owner's iconsHidden flag picks the alarm-selection path instead of immediate
        // playback.
        if(owner.iconsHidden)
        {
            NetRadioMenuFragment.selectAlarmMusic(owner, sourceitem, list);
            return;
        } else
        {
            QueueUtils.playQueueFrom(sourceitem, list, 0, new Object[0]);
            NetRadioMenuFragment.showPagerMenu(owner);
            owner.goBack();
            return;
        }
    }
}
