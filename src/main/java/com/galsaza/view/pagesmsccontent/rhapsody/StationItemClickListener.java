/*
 * Turns a tap on a station row into a source item that can be played. If
 * showUpgradeDialogIfExpired returns true, the tap stops there. Otherwise the station's name and
 * id fill the item, and it either becomes the alarm source in alarm mode or starts playback
 * followed by a loading timeout.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;

final class StationItemClickListener
    implements AdapterView.OnItemClickListener
{

    StationItemClickListener(RhapsodyStationFragment rhapsodystationfragment)
    {
        fragment = rhapsodystationfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if (!fragment.showUpgradeDialogIfExpired())
        {
            // position 0 is the list header
            int position = i - 1;
            // fragment.stations must be set before rows can be tapped, because its size is read
            // here. Row 1 maps to station 0, and the header or rows past the end are ignored.
            if (position >= 0 && position < fragment.stations.size())
            {
                RhapsodyArtistItem selectedStation = fragment.stations.get(position);
                org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                // A station named "Blues" gets the name "Blues Station", and the station id fills
                // the %s in the tracks URL.
                item.name = selectedStation.name + " Station";
                item.source = "Rhapsody";
                item.searchUrl = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", selectedStation.id);
                item.radio = false;
                if (fragment.alarmMode)
                {
                    RhapsodyStationFragment.selectAlarmStation(fragment, item);
                } else
                {
                    // Playback starts at index 0 of a list holding one empty AlbumInfo, with no
                    // extra arguments. The item carries the search URL.
                    QueueUtils.playQueueFrom(item, Arrays.asList(new AlbumInfo[] {
                        new AlbumInfo()
                    }), 0, new Object[0]);
                    fragment.startLoadingTimeout();
                }
            }
        }
    }

    final RhapsodyStationFragment fragment;
}
