/*
 * Starts whatever a tapped station stands for. In alarm mode the station becomes the alarm source
 * and the picker activity closes. Otherwise restricted explicit content and favorited ids stop the
 * tap, link stations open through OpenLinkTask, and artist or live stations are queued for
 * playback by URL.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.Locale;

/** click handler for launching the content */
final class ItemClickHandler implements AdapterView.OnItemClickListener {

  @Override
  public void onItemClick(AdapterView<?> adapter, View view,
      int position, long row_id) {

    final ForYouStation src = fragment.items.get(position);
    // The album is wrapped in a KeyValueItem titled with the station name and sent through
    // PlayerNotifier before the activity finishes. The fragment must be hosted by
    // AlarmMusicSelectActivity, or the cast throws.
    if (fragment.alarmMode) {
      AlbumInfo album = StationItem.fromSource(src);
      KeyValueItem ki = new KeyValueItem("iHeartRadio", album);
      ki.setTitle(((StationItem) album).stationName);
      final AlarmMusicSelectActivity act = (AlarmMusicSelectActivity) fragment.getActivity();
      PlayerNotifier.getInstance().alarmContextChanged(ki);
      act.finish();
      return;
    }

    IHeartUserStore.init();
    DeviceAlarm user = IHeartUserStore.loadCurrentUserInfo();
    // With explicitContent "0", only sources containing LIVE pass; any other source shows the
    // restriction dialog and stops. When no user is stored, the check is skipped.
    if (user != null && user.explicitContent.equals("0")) {
      if (src.source.toUpperCase(Locale.ROOT).contains("LIVE")) {

      } else {
        fragment.showConfirmDialog(fragment.resources.getString(R.string.explicit_content_restricted),
            fragment.resources.getString(R.string.explicit_content_restricted_detaile),
            fragment.resources.getString(R.string.cancel), fragment.resources.getString(R.string.settings_item_002));
        return;
      }
    }

    // A station id for which isFavorited returns true only clears the loading state, and nothing
    // plays.
    if (fragment.isFavorited(src.id)) {
      fragment.showLoading(false);
      return;
    }

    if (src.type.toUpperCase(Locale.ROOT).contains("LINK")) {

      if (fragment.handler != null) {
        // Opening the link is posted through the handler, and it is skipped when the fragment has
        // no handler.
        fragment.handler.post(new OpenLinkTask(fragment, src));
      }
    } else if (src.type.toUpperCase(Locale.ROOT).contains("ARTIST")) {

      // The artist and live requests differ only in URL and radio; the station id fills the %s. The
      // queue holds one placeholder AlbumInfo, started at index 0.
      SourceItemBase base = new SourceItemBase();
      base.name = src.title;
      base.source = "iHeartRadio";
      base.searchUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", src.id);
      base.radio = false;
      base.quality = "0";
      base.hasTracks = false;
      QueueUtils.playQueueFrom(base, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[] {});

      // Only the artist and live branches show loading; a link tap leaves the loading state as it
      // is.
      fragment.showLoading(true);

    } else if (src.type.toUpperCase(Locale.ROOT).contains("LIVE")) {
      SourceItemBase base = new SourceItemBase();
      base.name = src.title;
      base.source = "iHeartRadio";
      base.searchUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", src.id);
      base.radio = true;
      base.quality = "0";
      base.hasTracks = false;
      QueueUtils.playQueueFrom(base, Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0, new Object[] {});
      fragment.showLoading(true);
    }
  }

  final IHeartResultsFragment fragment;

  ItemClickHandler(IHeartResultsFragment frag) {
    this.fragment = frag;
  }
}
