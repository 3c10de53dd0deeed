/*
 * Turns a tap on a track row into playback or an alarm choice. The tap is ignored when no artist
 * is set, when the upgrade check stops it, or when the row is not a track. Otherwise it builds a
 * source item naming the artist and holding a URL for that artist's top tracks. In alarm mode it
 * hands this to the alarm as its music and closes the activity; otherwise it queues one entry per
 * track and plays from the tapped one.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;

import java.util.ArrayList;
import java.util.List;

final class TrackItemClickListener implements AdapterView.OnItemClickListener {
   final ArtistTracksFragment owner;

   TrackItemClickListener(ArtistTracksFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (this.owner.artist != null) {
         // A true result stops the tap here, so nothing plays and no alarm is set.
         if (!this.owner.showUpgradeDialogIfExpired()) {
            // Row positions are one ahead of track indexes, so position 1 is track 0. Position 0
            // and positions above tracks.size() fail the check below and are ignored.
            int index = position - 1;
            if (index >= 0 && index < this.owner.tracks.size()) {
               Log.i("RHAPSODY", "pos: " + position);
               org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
               sourceItem.name = this.owner.artist.name;
               sourceItem.source = "Rhapsody";
               // The request asks for up to 100 of the artist's top tracks; playback and the alarm
               // both use this URL as their source.
               sourceItem.searchUrl = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s", this.owner.artist.id, "YOUR_RHAPSODY_API_KEY", 100, 0);
               if (this.owner.alarmMode) {
                  org.teleal.cling.support.c.a.e.MediaResource resource = new org.teleal.cling.support.c.a.e.MediaResource();
                  resource.searchUrl = sourceItem.searchUrl;
                  // Stored one-based: tapping position 3 gives index 2 and lastPlayIndex 3.
                  resource.lastPlayIndex = index + 1;
                  KeyValueItem alarmItem = new KeyValueItem("Rhapsody", resource);
                  alarmItem.setTitle(sourceItem.name);
                  // The cast requires that alarm mode only occurs while this fragment sits in
                  // AlarmMusicSelectActivity.
                  AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)this.owner.getActivity();
                  PlayerNotifier.getInstance().alarmContextChanged(alarmItem);
                  activity.finish();
               } else {
                  List<AlbumInfo> items = new ArrayList<>();

                  // One empty AlbumInfo per track, so the queue length equals the track count and
                  // index points at the tapped track within it.
                  for(int i = 0; i < this.owner.tracks.size(); ++i) {
                     items.add(new AlbumInfo());
                  }

                  QueueUtils.playQueueFrom(sourceItem, items, index, new Object[0]);
                  this.owner.startLoadingTimeout();
               }
            }

         }
      }
   }
}
