/*
 * Handles a tap on a track row. If the tapped track matches the active device's current track, it
 * only expands the bottom player panel; otherwise it builds a Tidal source description for the
 * shown tab and either plays the list from the tapped position or, in alarm mode, hands the choice
 * to the alarm listeners and closes the alarm screen.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalUrlBuilder;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.OnTracksClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.e.MediaResource;

import java.util.ArrayList;
import java.util.List;

final class TrackClickListener implements OnTracksClickListener {

    final TidalWhatsNewFragment fragment;

    TrackClickListener(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTracksClick(int position) {
        List list = this.fragment.adapter.getItems();
        if (list != null && list.size() > 0) {
            TidalMediaItem item = (TidalMediaItem) list.get(position);
            // The match uses equals on title, album and artist, so all three must be non-null on
            // the device's current track; alarm mode always skips this shortcut.
            if (!this.fragment.alarmMode && WAApplication.instance.activeDevice != null
                    && WAApplication.instance.activeDevice.playerStatus.currentTrack.title.equals(item.title)
                    && WAApplication.instance.activeDevice.playerStatus.currentTrack.album.equals(item.album)
                    && WAApplication.instance.activeDevice.playerStatus.currentTrack.artist.equals(item.artist)) {
                // The hosting activity must be a MusicContentPagersActivity on this path, or the
                // cast fails.
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.fragment.getActivity(), true);
                return;
            }

            int size = list.size();
            List<AlbumInfo> albumInfoList = new ArrayList<AlbumInfo>();

            // The whole adapter list is converted, not just the tapped row, so the queue keeps the
            // list's order and position indexes into it.
            for (int index = 0; index < size; index++) {
                albumInfoList.add(TidalMediaItem.toGenericItem((TidalMediaItem) list.get(index)));
            }

            // The source URL is built from the shown tab's entry and that tab's offset.
            int tab = this.fragment.tabIndex;
            int offset = tab == 1 ? this.fragment.tab1Offset : tab == 2 ? this.fragment.tab2Offset : this.fragment.tab0Offset;
            String searchUrl = TidalUrlBuilder.getItemsUrl("featured", this.fragment.items.get(tab).codec, this.fragment.listType, offset);
            SourceItemBase sourceItem = new SourceItemBase();
            sourceItem.name = this.fragment.title;
            sourceItem.source = "Tidal";
            sourceItem.searchUrl = searchUrl;
            sourceItem.radio = false;

            if (this.fragment.alarmMode) {
                sourceItem.name = (((TidalMediaItem) list.get(position)).title + " - " + this.fragment.resources.getString(R.string.sourcemanage_tidal_002));
                MediaResource resource = new MediaResource();
                resource.searchUrl = sourceItem.searchUrl;
                // lastPlayIndex is one-based: tapping the third row, position 2, stores 3.
                resource.lastPlayIndex = position + 1;
                KeyValueItem keyValueItem = new KeyValueItem("Tidal", resource);
                keyValueItem.setTitle(sourceItem.name);
                // In alarm mode the activity must be an AlarmMusicSelectActivity; it is finished
                // only after the alarm listeners are told of the choice.
                AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) this.fragment.getActivity();
                PlayerNotifier.getInstance().alarmContextChanged(keyValueItem);
                activity.finish();
            } else {
                QueueUtils.playQueueFrom(sourceItem, albumInfoList, position, new Object[0]);
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.fragment.getActivity(), true);
                // DismissLoadingTask turns this message off three seconds later, whether or not
                // playback has begun.
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
                this.fragment.handler.postDelayed(new DismissLoadingTask(fragment), 3000L);
            }
        }
    }
}
