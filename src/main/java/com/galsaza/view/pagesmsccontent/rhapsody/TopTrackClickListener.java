/*
 * Handles a tap on the artist's top-tracks list. Unless the upgrade dialog is shown instead, it
 * builds a source item that points at the artist's top-tracks query. It then either hands the item
 * to the alarm picker with the tapped position or starts device playback from that position.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import java.util.ArrayList;
import java.util.List;

final class TopTrackClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    TopTrackClickListener(RhapsodyArtistFragment rhapsodyartistfragment)
    {
        fragment = rhapsodyartistfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        int j = 0;
        if (!fragment.showUpgradeDialogIfExpired())
        {
            Log.i("RHAPSODY", (new StringBuilder("pos: ")).append(i).toString());
            org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            item.name = fragment.artist.name;
            item.source = "Rhapsody";
            // Filled with the artist id and a limit of 100.
            item.searchUrl = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s", new Object[] {
                fragment.artist.id, "YOUR_RHAPSODY_API_KEY", Integer.valueOf(100), Integer.valueOf(0)
            });
            if (fragment.alarmMode)
            {
                RhapsodyArtistFragment.addToAlarm(fragment, item, i);
                return;
            }
            // Adds one empty AlbumInfo per loaded top track, so the queue length matches the rows
            // and index i falls inside it.
            List<AlbumInfo> list = new ArrayList<>();
            while (j < fragment.tracks.size())
            {
                list.add(new AlbumInfo());
                j++;
            }
            QueueUtils.playQueueFrom(item, list, i, new Object[0]);
            fragment.startLoadingTimeout();
            return;
        } else
        {
            return;
        }
    }

    final RhapsodyArtistFragment fragment;
}
