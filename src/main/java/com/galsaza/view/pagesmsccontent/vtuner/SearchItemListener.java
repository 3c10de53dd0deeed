/*
 * Handles a tap on a search result row by branching on the item's title field. A "Dir" row opens a
 * VtunerFragment for that item in R.id.vfrag, without the genre state the main list sets. A
 * "Station" row expands the bottom play panel when hosted by MusicContentPagersActivity and plays
 * a queue holding only that station. Other titles do nothing.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.vtuner.OnSearchRowListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class SearchItemListener implements OnSearchRowListener
{
    final VTunerSearchFragment fragment;
    
    SearchItemListener(VTunerSearchFragment _f)
    {
        super();
        fragment = _f;
    }
    
    /**
     * @see com.galsaza.vtuner.OnSearchRowListener#onItemSelect(com.galsaza.model.vtuner.VTunerItem)
     */
    @Override
    public final void onRowClick(VTunerItem item)
    {
        String type = item.title;
        if (type.equals("Dir"))
        {
            VtunerFragment fRading = new VtunerFragment();
            fRading.setCurrentItem(item);
            FragmentNavigator.addFragment(
                    fragment.getActivity(),
                    R.id.vfrag,
                    fRading,
                    true);
        }
        else if (type.equals("Station"))
        {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && (activity instanceof MusicContentPagersActivity))
            {
                MusicContentPagersActivity parent = (MusicContentPagersActivity) activity;
                BottomPlayFragment.setPanelExpanded(parent, true);
            }
            
            // build the queue
            List<AlbumInfo> queue = new ArrayList<AlbumInfo>();
            // The cast requires every "Station" row to be a VtunerStation.
            AlbumInfo current = VtunerStation.toAlbumInfo((VtunerStation)item);
            queue.add(current);
            
            // The source marks the queue as vTuner radio, named after the station, with an empty
            // search URL. playQueueFrom starts at index 0, the only entry.
            org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            source.name = current.title;
            source.source = "vTuner";
            source.searchUrl = "";
            source.radio = true;
            
            // service magic
            QueueUtils.playQueueFrom(source, queue, 0);
        }
    }
}
