/*
 * Handles a tap on a track row of a RhapsodyAlarmSelectFragment. It builds a source item
 * describing the top-tracks query, overall or for the fragment's category. In alarm mode the item
 * goes to selectAlarmTrack; otherwise the list is queued for playback from the tapped track and
 * the fragment's loading timeout starts.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class TopTracksItemClickListener implements AdapterView.OnItemClickListener {
    TopTracksItemClickListener(RhapsodyAlarmSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Alarm mode skips the showUpgradeDialogIfExpired check; outside it, a tap goes on only
        // when that call returns false. Nothing happens while the track list is null or empty.
        if ((owner.alarmMode || !owner.showUpgradeDialogIfExpired()) && owner.featuredItems != null && owner.featuredItems.size() != 0) {
            // Row positions are shifted down by one, so row 1 is track 0 and row 0 is ignored.
            int position2 = position - 1;
            if (position2 >= 0 && position2 < owner.featuredItems.size()) {
                SourceItemBase item = new SourceItemBase();
                item.source = "Rhapsody";
                if (owner.category == null) {
                    // Without a category, the query URL asks for overall top tracks with a limit
                    // of 100 and offset 0.
                    item.searchUrl = String.format("http://api.rhapsody.com/v1/tracks/top?apikey=%s&limit=%s&offset=%s", new Object[]{"YOUR_RHAPSODY_API_KEY", Integer.valueOf(100), Integer.valueOf(0)});
                    item.name = "rhapsody top tracks";
                } else {
                    // With a category, the id of its first sub-category selects the genre, and its
                    // title prefixes the item name.
                    item.searchUrl = String.format("http://api.rhapsody.com/v1/genres/%s/tracks/top?apikey=%s&limit=%s&offset=%s", new Object[]{owner.category.categories.get(0).id, "YOUR_RHAPSODY_API_KEY", Integer.valueOf(100), Integer.valueOf(0)});
                    item.name = owner.category.title + " " + "rhapsody top tracks";
                }
                if (owner.alarmMode) {
                    RhapsodyAlarmSelectFragment.selectAlarmTrack(owner, item, position2);
                    return;
                }
                // The queue gets one empty AlbumInfo per loaded track, so its length matches the
                // list and the start index points at the tapped row.
                List<AlbumInfo> items = new ArrayList();
                for (int i = 0; i < owner.featuredItems.size(); i++) {
                    items.add(new AlbumInfo());
                }
                QueueUtils.playQueueFrom(item, items, position2, new Object[0]);
                // The loading timeout starts only after playback was queued, not in alarm mode.
                owner.startLoadingTimeout();
            }
        }
    }

    private final RhapsodyAlarmSelectFragment owner;
}
