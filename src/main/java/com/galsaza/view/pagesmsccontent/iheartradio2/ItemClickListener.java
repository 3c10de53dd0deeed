/*
 * Handles a tap on a custom radio row in the live radio fragment. In alarm mode the row becomes
 * the alarm station. Otherwise the stored user's explicitContent setting is checked, then a
 * favorited id only updates the loading state and an artist row starts a new play queue.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class ItemClickListener
        implements com.galsaza.adapter2.OnMoreClickListener<com.galsaza.model.m.a.CustomRadio>
{
    final IHeartLiveRadioFragment fragment;

    
    ItemClickListener(IHeartLiveRadioFragment liveRadioFragment)
    {
        fragment = liveRadioFragment;
    }


    @Override
    public final void onItemAction(int index, List<com.galsaza.model.m.a.CustomRadio> radio)
    {
        // The index must be within the list. A null entry is ignored.
        com.galsaza.model.m.a.CustomRadio tmp = radio.get(index);
        if (tmp != null) 
        {
            if (fragment.alarmMode)
            {
                fragment.selectAlarmStation(tmp);
            }
            else
            {
                IHeartUserStore.getInstance();
                com.galsaza.model.m.DeviceAlarm user = IHeartUserStore.loadCurrentUserInfo();
                // A null user skips the restriction and continues. A value of "0" shows a confirm
                // dialog and stops; its title and message use the same string.
                if ((user != null) && (user.explicitContent.equals("0")))
                {
                    fragment.showConfirmDialog(fragment.resources.getString(R.string.explicit_content_restricted), fragment.resources
                            .getString(R.string.explicit_content_restricted), fragment.resources.getString(R.string.cancel), fragment.resources
                            .getString(R.string.settings_item_002));
                    return;
                } 
                // An id that is already favorited only calls showLoading(false). Only a subType
                // containing ARTIST, in any case, starts a new queue.
                if (IHeartLiveRadioFragment.isFavorited(tmp.contentId) )
                {
                    fragment.showLoading(false);
                }
                else if (tmp.subType.toUpperCase(Locale.ROOT).contains("ARTIST"))
                {
                    SourceItemBase source = new SourceItemBase();
                    source.name = tmp.label;
                    source.source = "iHeartRadio";
                    // The content id is placed into the station-creation path. For example, "42"
                    // ends the URL with "/artistId/42".
                    source.searchUrl = String.format("https://api2.iheart.com/api/v1/radio/createStation/artistId/%s", new Object[] { tmp.contentId });
                    source.radio = false;
                    source.quality = "0";
                    source.hasTracks = false;
                    
                    // The queue holds one empty AlbumInfo and starts at index 0, with the source's
                    // searchUrl describing the station.
                    QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo[] { new AlbumInfo() }), 0, new Object[0]);
                    fragment.showLoading(true);
                }
            }
        }
    }
}
