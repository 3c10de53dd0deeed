/*
 * Handles the play button on the podcast detail header. When an episode of the loaded list is
 * already on the active device, the click toggles play and pause through the device listener and
 * updates the cached status and the button at once. Otherwise it starts the first episode as a
 * talk station. If the current user's explicit flag is "0", it shows a dialog that points to
 * settings instead.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.Episode;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;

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
    DeviceItem device = WAApplication.instance.activeDevice;
    // No active device means the click does nothing.
    if (device != null)
    {
      PlayerStatus playerStatus = device.playerStatus;
      // syncPlayState also redraws the play button from the device status as a side effect.
      if (this.owner.syncPlayState(this.owner.episodes))
      {
        // Toggles playback of the episode that is already on the device.
        String str = playerStatus.getPlayStatus();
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
        // The status is written locally with the expected value instead of waiting for the device;
        // an unknown status is written back unchanged.
        playerStatus.updatePlayStatusFromDevice(str);
        this.owner.updatePlayButton(str);
      }
      else if ((this.owner.episodes != null) && (this.owner.episodes.size() != 0))
      {
        DeviceAlarm userInfo = IHeartUserStore.getInstance().loadCurrentUserInfo();
        if ((userInfo != null) && (userInfo.explicitFlag.equals("0")))
        {
          PodcastDetailFragment detailFragment = this.owner;
          String title = this.owner.resources.getString(R.string.explicit_content_restricted);
          String message = this.owner.resources.getString(R.string.explicit_content_restricted_detaile);
          String cancelText = this.owner.resources.getString(R.string.cancel);
          String settingsText = this.owner.resources.getString(R.string.settings_item_002);
          detailFragment.showConfirmDialog(title, message, cancelText, settingsText);
        }
        else
        {
          // The first episode of the list starts the station; the URL carries its show and episode
          // ids.
          Episode episode = this.owner.episodes.get(0);
          org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
          sourceItem.name = episode.name;
          sourceItem.source = "iHeartRadio";
          sourceItem.searchUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", new Object[] {episode.showId, episode.episodeId });
          sourceItem.radio = false;
          sourceItem.quality = "0";
          sourceItem.hasTracks = false;
          // A one-element list holding an empty AlbumInfo, with start index 0, is passed along
          // with the source item.
          QueueUtils.playQueueFrom(sourceItem, Arrays.asList(new AlbumInfo[] { new AlbumInfo() }), 0, new Object[0]);
          this.owner.showLoading(true);
        }
      }
    }
  }
}
