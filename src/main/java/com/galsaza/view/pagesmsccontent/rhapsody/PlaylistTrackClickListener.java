/*
 * Handles a tap on a track row. It turns the list position into a track index and then either
 * picks the playlist from that track for an alarm or starts playing the playlist queue from it.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import java.util.ArrayList;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class PlaylistTrackClickListener
    implements AdapterView.OnItemClickListener
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // If the upgrade dialog is shown, the tap does nothing more.
        if(fragment.showUpgradeDialogIfExpired())
            return;
        // The list position counts header views, including headerLayout; for one header, position
        // 1 gives index 0, and a tap on the header gives -1 and is ignored.
        int j = i - fragment.listView.getRefreshableView().getHeaderViewsCount();
        if(j < 0 || j >= fragment.tracks.size())
            return;
        Log.i("RHAPSODY", (new StringBuilder("pos: ")).append(j).toString());
        if(fragment.playlist == null)
            return;
        SourceItemBase sourceitembase = new SourceItemBase();
        sourceitembase.name = fragment.playlist.title;
        sourceitembase.source = "Rhapsody";
        sourceitembase.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", new Object[] {
            fragment.playlist.id, "YOUR_RHAPSODY_API_KEY"
        });
        if(fragment.alarmMode)
        {
            fragment.selectTrackForAlarm(sourceitembase, j);
            return;
        } else
        {
            // One empty AlbumInfo per track sizes the queue to the playlist so j picks the start;
            // for 5 tracks and a tap on the third row, the queue has 5 entries and starts at 2.
            ArrayList arraylist = new ArrayList();
            for(int k = 0; k < fragment.tracks.size(); k++)
                arraylist.add(new AlbumInfo());

            QueueUtils.playQueueFrom(sourceitembase, arraylist, j, new Object[0]);
            fragment.startLoadingTimeout();
            return;
        }
    }

    PlaylistTrackClickListener(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
