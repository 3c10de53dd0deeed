/*
 * When a custom radio row is selected, the whole list is converted to StationItems and shown with
 * the chosen position. Option 9 is hidden when AppConfig forbids explicit content. The selected
 * channel's favorite state is then checked and loaded before the options panel opens over the
 * content layout.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

final class ItemSelectListener
        implements com.galsaza.adapter2.OnItemClickListener<com.galsaza.model.m.a.CustomRadio>
{
    final IHeartLiveRadioFragment fragment;

    
    ItemSelectListener(IHeartLiveRadioFragment liveRadioFragment)
    {
        fragment = liveRadioFragment;
    }


    @Override
    public final void onItemAction(int position, List<com.galsaza.model.m.a.CustomRadio> radio)
    {
        boolean flag = false;
        // Every row is converted, not just the selected one, so the position stays valid in the
        // shown list.
        List tmps = new ArrayList();
        for (int i = 0; i < radio.size(); i++) 
        {
            com.galsaza.model.m.a.CustomRadio tmp = radio.get(i);
            AlbumInfo tmpS = StationItem.fromCustomRadio(tmp);
            tmps.add(tmpS);
        }
        fragment.showSongs(tmps, position);
        SongOptionsFragment songOptionsFragment = fragment;
        if (!AppConfig.explicitAllowed) 
        {
            flag = true;
        }
        // Option 9's visibility changes only while the fragment is active. It is hidden when
        // explicit content is not allowed.
        if (songOptionsFragment.isActive()) {
            songOptionsFragment.optionItems.get(9).hidden = flag;
        }
        // position must index the same list passed in.
        com.galsaza.model.m.a.CustomRadio dChannel = radio.get(position);
        fragment.checkFavoriteState(dChannel);
        fragment.loadFavoriteState(dChannel);
        fragment.showOptions(fragment.contentLayout);
    }
}
