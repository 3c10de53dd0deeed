/*
 * Starts queued playback from a tapped row of the track list, giving the queue the page URL, the
 * page number and the total page count.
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

final class TrackClickListener
    implements ItemSelectListener<DeezerItem>
{
    final DeezerTrackListFragment owner;

    TrackClickListener(DeezerTrackListFragment deezertracklistfragment)
    {
        owner = deezertracklistfragment;
    }

    @Override
    public final void onSelect(int i, List<DeezerItem> list)
    {
        if (list.get(i) == null)
        {
            return;
        }
        // A row whose tracks field is null cannot play and only shows a toast.
        if (list.get(i).tracks == null)
        {
            WAApplication.instance.showToast(owner.getActivity(), owner.resources3.getString(R.string.this_track_is_not_available));
            return;
        }
        // Tracks are queued page by page, 20 per page.
        int k = (i / 20)+ 1;
        // Example: i = 25 gives page k = 2 and index l = 5.
        int l = i % 20;
        SourceItemBase sourceItem = new SourceItemBase();
        sourceItem.name = owner.item.title;
        sourceItem.source = "Deezer";
        sourceItem.searchUrl = String.format(owner.pageUrl, new Object[] {
            Integer.valueOf(k)
        });
        // totalPages is the row count divided by 20 and rounded up: 45 rows give 2 + 1 = 3, while
        // 40 rows give 2. i is reused here as the remainder flag.
        int j = owner.adapter.getCount() / 20;
        if (owner.adapter.getCount() % 20 == 0)
        {
            i = 0;
        } else
        {
            i = 1;
        }
        j = i + j;
        sourceItem.currentPage = k;
        sourceItem.totalPages = j;
        ArrayList arraylist = new ArrayList();
        // Twenty empty placeholders stand for one page.
        for (j = 0; j < 20; j++)
        {
            arraylist.add(new AlbumInfo());
        }

        QueueUtils.playQueueFrom(sourceItem, arraylist, l, new Object[0]);
        owner.showLoading();
    }
}
