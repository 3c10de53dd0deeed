/*
 * Handles a tap on a top-track row. An unavailable track shows a toast. Any other track starts a
 * Deezer queue built from the fragment's topTracksItem, beginning at the tapped row, and then
 * shows loading.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class TopTrackSelectListener
    implements ItemSelectListener
{

    @Override
    public final void onSelect(int i, List list)
    {
        // The list must not be null, since get(i) is called without a null check.
        if(list.get(i) != null)
            if(((DeezerItem)list.get(i)).tracks == null)
            {
                WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.this_track_is_not_available));
            } else
            {
                SourceItemBase sourceitembase = new SourceItemBase();
                // The queue source is named after the top tracks item and searches by its
                // subtitle, so topTracksItem must already be set.
                sourceitembase.name = fragment.topTracksItem.title;
                sourceitembase.source = "Deezer";
                sourceitembase.searchUrl = fragment.topTracksItem.subtitle;
                ArrayList arraylist = new ArrayList();
                // Always ten new entries, whatever the list size. For example, tapping the third
                // row gives i = 2, which starts at the third of ten entries.
                for(int j = 0; j < 10; j++)
                    arraylist.add(new AlbumInfo());

                QueueUtils.playQueueFrom(sourceitembase, arraylist, i);
                fragment.showLoading();
            }
    }

    final ArtistDetailFragment fragment;

    TopTrackSelectListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
