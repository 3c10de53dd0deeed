/*
 * Decides what a tap on a station row does in HeartRadioDetailFragment. In alarm mode the station
 * goes to selectForAlarm. Otherwise the stored user info is loaded and the checks run in order.
 * Featured content blocked by the explicit flag opens a confirm dialog. A station that is already
 * playing only expands the player. A live or featured station is built into a playback source and
 * queued.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.adapter2.OnMoreClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.Station;
import com.galsaza.service.QueueUtils;

import java.util.Arrays;
import java.util.List;

final class ContentItemClickListener implements OnMoreClickListener<Station>
{
   @Override
   public final void onItemAction(int position, List<Station> items)
   {
	Station item = items.get(position);
	// A null entry at the tapped position is ignored.
	if (item != null)
	{
	   if (this.fragment.alarmMode)
	   {
		  HeartRadioDetailFragment.selectForAlarm(this.fragment, item);
		  return;
	   }
	   IHeartUserStore.getInstance();
	   DeviceAlarm alarmModel = IHeartUserStore.loadCurrentUserInfo();
	   // Featured content is blocked while the user's explicit flag is "0"
	   if ((alarmModel != null) && (alarmModel.explicitFlag.equals("0")) && (item.type.equals("featured")))
	   {
		 // The explicit-content string serves as both title and message. Cancel and
		 // settings_item_002 label the two buttons.
		 this.fragment.showConfirmDialog(this.fragment.resources.getString(R.string.explicit_content_restricted), this.fragment.resources.getString(R.string.explicit_content_restricted), this.fragment.resources.getString(R.string.cancel), this.fragment.resources.getString(R.string.settings_item_002));
	   }
	   else if (HeartRadioDetailFragment.isFavorited(item.id))
	   {
		  // isFavorited is true only when the active device is playing this very station.
		  // showLoading(false) therefore just expands the player panel, with no loading message.
		  this.fragment.showLoading(false);
	   }
	   else if (item.type.toLowerCase().contains("live"))
	   {
	   	  org.teleal.cling.support.c.a.b.d.SourceItemBase la = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
	   	  la.name = item.name;
	   	  la.source = "iHeartRadio";
	   	  // A live station is addressed by its id in the liveStations URL. For example, id 1234
	   	  // gives .../liveStations/1234.
	   	  la.searchUrl = String.format("https://api2.iheart.com/api/v2/content/liveStations/%s", new Object[] { item.id });
	   	  la.radio = false;
	   	  la.quality = "0";
	   	  la.hasTracks = false;
	   	  AlbumInfo sdm = new AlbumInfo();
	   	  // A single empty AlbumInfo forms the queue, and playback starts at index 0 of that
	   	  // one-item list.
	   	  QueueUtils.playQueueFrom(la, Arrays.asList(new AlbumInfo[] { sdm }), 0);
	   	  this.fragment.showLoading(true);
	   }
	   else if ((alarmModel != null) && (item.type.toLowerCase().contains("featured")))
	   {
	   	  org.teleal.cling.support.c.a.b.d.SourceItemBase la = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
	   	  la.name = item.name;
	   	  la.source = "iHeartRadio";
	   	  la.searchUrl = String.format("https://api2.iheart.com/api/v2/playlists/%s/FEATUREDSTATION/%s", new Object[] { alarmModel.profileId, item.id });
	   	  la.radio = false;
	   	  la.quality = "0";
	   	  la.hasTracks = false;
	   	  AlbumInfo sdm = new AlbumInfo();
	   	  QueueUtils.playQueueFrom(la, Arrays.asList(new AlbumInfo[] { sdm }), 0);
	   	  this.fragment.showLoading(true);
	   }
	}
   }
   final HeartRadioDetailFragment fragment;

   ContentItemClickListener(HeartRadioDetailFragment fragment)
   {
	  this.fragment = fragment;
   }
}
