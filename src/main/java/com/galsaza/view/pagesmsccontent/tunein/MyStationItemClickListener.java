/*
 * Plays a saved station when its row is tapped. It takes the full station list from the list's
 * StationListAdapter and passes it through MediaUrlUtils.applyLocalUrls. It then starts a queue at
 * the tapped index under a radio SourceItemBase named after that station. Finally it expands the
 * bottom player panel when the host is MusicContentPagersActivity and goes back.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.StationListAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class MyStationItemClickListener
    implements AdapterView.OnItemClickListener
{

    final MyStationFragment owner;

    MyStationItemClickListener(MyStationFragment mystationfragment)
    {
        owner = mystationfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Position i indexes the station list directly, because MyStationFragment adds no header
        // views to this list.
        List<AlbumInfo> list = ((StationListAdapter)owner.listView.getAdapter()).getStations();
        String title = list.get(i).title;
        List<AlbumInfo> list1 = MediaUrlUtils.applyLocalUrls(list);
        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceitem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        sourceitem.name = title;
        sourceitem.source = "TuneIn";
        sourceitem.searchUrl = "";
        sourceitem.radio = true;
        QueueUtils.playQueueFrom(sourceitem, list1, i, new Object[0]);
        FragmentActivity fragmentactivity = owner.getActivity();
        if(fragmentactivity != null && (fragmentactivity instanceof MusicContentPagersActivity))
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)fragmentactivity, true);
        owner.goBack();
    }
}
