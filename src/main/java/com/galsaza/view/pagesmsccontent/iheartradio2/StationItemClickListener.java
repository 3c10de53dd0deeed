/*
 * Handles a tap on a live station row. In alarmMode the station becomes the alarm's sound and the
 * picker activity closes. Otherwise, a station that is already favorited only calls
 * showLoading(false), and any other station is queued and played as a radio source.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnMoreClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.LiveRadio;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;

final class StationItemClickListener implements OnMoreClickListener<LiveRadio> {
    StationItemClickListener(IHeartLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int position, List<LiveRadio> items) {
        LiveRadio select = items.get(position);
        if (select == null) {
            return;
        }

        if (fragment.alarmMode) {
            // The station is wrapped as a key-value item under "iHeartRadio" with its name as
            // title and sent to PlayerNotifier before the activity finishes; the cast requires the
            // host activity to be AlarmMusicSelectActivity.
            AlbumInfo    station = StationItem.fromLive(select);
            KeyValueItem kv = new KeyValueItem("iHeartRadio", station);
            kv.setTitle(((StationItem) station).stationName);
            AlarmMusicSelectActivity parent = (AlarmMusicSelectActivity)fragment.getActivity();
            PlayerNotifier.getInstance().alarmContextChanged(kv);
            parent.finish();
        }
        else if (IHeartLiveFragment.isFavorited(select.id)) {
            fragment.showLoading(false);
        }
        else {
            // The source is marked as radio with no tracks, and the queue holds one empty
            // AlbumInfo, so playback starts at index 0 of a one-item queue; the search URL is made
            // by putting the station id into the format string.
            SourceItemBase source = new SourceItemBase();
            source.name = select.name;
            source.source = "iHeartRadio";
            String format = "https://api2.iheart.com/api/v2/content/liveStations/%s";
            Object args[] = {select.id};
            source.searchUrl = String.format(format, args);
            source.radio = true;
            source.quality = "0";
            source.hasTracks = false;
            List<AlbumInfo> albums = Arrays.asList(new AlbumInfo[]{new AlbumInfo()});
            QueueUtils.playQueueFrom(source, albums, 0, new Object[0]);
            fragment.showLoading(true);
        }
    }

    final IHeartLiveFragment fragment;
}
