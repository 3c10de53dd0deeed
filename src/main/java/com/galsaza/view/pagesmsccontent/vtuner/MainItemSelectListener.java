/*
 * Handles a tap on a row of the main vTuner list by branching on the item's title field. A "Dir"
 * row opens a VtunerFragment for that directory's path, added into R.id.vfrag. A "Station" row
 * expands the bottom play panel and starts playback of a one-entry queue holding just that
 * station. Rows with any other title are ignored.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.vtuner.OnVtunerRowListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class MainItemSelectListener implements OnVtunerRowListener
{
    final VTunerMainFragment fragment;

    MainItemSelectListener(VTunerMainFragment _f)
    {
        super();
        fragment = _f;
    }

    /**
     * @see com.galsaza.vtuner.OnVtunerRowListener#onItemSelect(com.galsaza.model.vtuner.VTunerItem)
     */
    @Override
    public final void onRowClick(VTunerItem item1)
    {
        String type = item1.title;
        if (type.equals("Dir"))
        {
            VtunerFragment fRading = new VtunerFragment();
            fRading.setCurrentItem(item1);
            // The two true flags and the path put the child fragment into its genre state before
            // it is attached. The cast requires every "Dir" row to be a VtunerDir.
            fRading.setGenreState(true, true, ((VtunerDir)item1).path, null);
            FragmentNavigator.addFragment(
                    fragment.getActivity(),
                    R.id.vfrag,
                    fRading,
                    true);
        }
        else if (type.equals("Station"))
        {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null)
            {
                // The panel is only expanded when the host is a MusicContentPagersActivity. A null
                // activity skips this step, but playback still starts below.
                if (activity instanceof MusicContentPagersActivity)
                {
                    MusicContentPagersActivity parent = (MusicContentPagersActivity) activity;
                    BottomPlayFragment.setPanelExpanded(parent, true);
                }
            }
            
            // build the queue
            List<AlbumInfo> queue = new ArrayList<AlbumInfo>();
            AlbumInfo current = VtunerStation.toAlbumInfo((VtunerStation)item1);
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
