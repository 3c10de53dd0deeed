/*
 * Handles a tap on an episode row in PodcastDetailFragment. In alarm mode it passes the episode to
 * selectAlarmEpisode. Otherwise, a stored user whose explicitFilter is "0" gets a
 * restricted-content dialog. Any other case either only updates the loading state for an episode
 * that is already playing, or builds a queue item for the episode and starts playback.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.Episode;
import com.galsaza.adapter2.OnMoreClickListener;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;
import java.util.List;

final class TalkItemClickListener
        implements OnMoreClickListener<Episode> {
    final PodcastDetailFragment page;

    TalkItemClickListener(PodcastDetailFragment fragment) {
        page = fragment;
    }

    @Override
    public final void onItemAction(int position, List<Episode> items) {
        if (page.alarmMode) {
            PodcastDetailFragment.selectAlarmEpisode(page, items.get(position));
        } else {
            IHeartUserStore.getInstance();
            // A null user info skips the restriction check and goes straight on to play.
            DeviceAlarm userInfo = IHeartUserStore.loadCurrentUserInfo();
            if ((userInfo != null) && (userInfo.explicitFilter.equals("0"))) {
                page.showConfirmDialog(page.resources.getString(R.string.explicit_content_restricted), page.resources.getString(R.string.explicit_content_restricted_detaile), page.resources.getString(R.string.cancel), page.resources.getString(R.string.settings_item_002));
            } else {
                Episode episode = items.get(position);
                if (episode != null) {
                    // An episode that is already playing is not queued again; showLoading(false)
                    // is called instead.
                    if (PodcastDetailFragment.isEpisodePlaying(episode)) {
                        page.showLoading(false);
                    } else {
                        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                        sourceItem.name = episode.name;
                        sourceItem.source = "iHeartRadio";
                        // The request path carries showId first and episodeId second, filled in
                        // that order from the tapped episode.
                        sourceItem.searchUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", new Object[]{episode.showId, episode.episodeId});
                        sourceItem.radio = false;
                        sourceItem.quality = "0";
                        sourceItem.hasTracks = false;
                        // Playback starts at index 0 of a one-element AlbumInfo list built with
                        // the default constructor, while the source item carries the name and
                        // request path.
                        QueueUtils.playQueueFrom(sourceItem, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[0]);
                        page.showLoading(true);
                    }
                }
            }
        }
    }
}
