package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus2;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.Episode;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;

/**
 * If a shown episode is already on the device, toggles its playback. Otherwise it starts the first
 * episode as a new station, unless the user's explicit flag is "0".
 */
final class PlayClickListener
  implements View.OnClickListener
{
  final PodcastDetailFragment owner;

  PlayClickListener(PodcastDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    DeviceItem localDeviceInfo = WAApplication.instance.activeDevice;
    if (localDeviceInfo != null)
    {
      DeviceStatus2 localDeviceStatus2 = localDeviceInfo.playerStatus;
      if (this.owner.syncPlayState(this.owner.episodes))
      {
        // Toggles playback of the episode that is already on the device.
        String str = localDeviceStatus2.getPlayStatus();
        // STOPPED and PAUSED_PLAYBACK both lead to play, and PLAYING leads to pause. Any other
        // status sends nothing but is still written back.
        if (str.equals("STOPPED"))
        {
          WAApplication.instance.getDeviceListener().play();
          str = "PLAYING";
        }
        else if (str.equals("PLAYING"))
        {
          WAApplication.instance.getDeviceListener().pause();
          str = "PAUSED_PLAYBACK";
        }
        else if (str.equals("PAUSED_PLAYBACK"))
        {
          WAApplication.instance.getDeviceListener().play();
          str = "PLAYING";
        }
        // The local status is updated at once, so the button matches without waiting for the
        // device.
        localDeviceStatus2.updatePlayStatusFromDevice(str);
        this.owner.updatePlayButton(str);
      }
      else if ((this.owner.episodes != null) && (this.owner.episodes.size() != 0))
      {
        DeviceAlarm localDeviceAlarm = IHeartUserStore.getInstance().loadCurrentUserInfo();
        // Stored user info with explicitFlag "0" shows a dialog instead of playing. With no user
        // info, playback goes ahead.
        if ((localDeviceAlarm != null) && (localDeviceAlarm.explicitFlag.equals("0")))
        {
          PodcastDetailFragment localPodcastDetailFragment2 = this.owner;
          String str2 = this.owner.resources.getString(R.string.explicit_content_restricted);
          String str3 = this.owner.resources.getString(R.string.explicit_content_restricted_detaile);
          String str4 = this.owner.resources.getString(R.string.cancel);
          String str5 = this.owner.resources.getString(R.string.settings_item_002);
          localPodcastDetailFragment2.showConfirmDialog(str2, str3, str4, str5);
        }
        else
        {
          // Playback always starts from the first episode in the list.
          Episode localEpisode = this.owner.episodes.get(0);
          org.teleal.cling.support.c.a.b.d.SourceItemBase localSourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
          localSourceItemBase.name = localEpisode.name;
          localSourceItemBase.source = "iHeartRadio";
          // Uses the same URL pattern as alarm selection, filled with this episode's show id and
          // episode id.
          localSourceItemBase.searchUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", new Object[] {localEpisode.showId, localEpisode.episodeId });
          localSourceItemBase.radio = false;
          localSourceItemBase.quality = "0";
          localSourceItemBase.hasTracks = false;
          QueueUtils.playQueueFrom(localSourceItemBase, Arrays.asList(new AlbumInfo[] { new AlbumInfo() }), 0, new Object[0]);
          this.owner.showLoading(true);
        }
      }
    }
  }
}
