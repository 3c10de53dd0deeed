package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is converted to a StationInfo, and the whole list is passed to showStations with the
 * tapped position.
 */
final class ItemSelectListener
        implements com.galsaza.adapter2.OnItemClickListener<com.galsaza.model.m.a.CustomRadio>
{
    final IHeartLiveRadioFragment fragment;

    
    ItemSelectListener(IHeartLiveRadioFragment paramIHeartLiveRadioFragment)
    {
        fragment = paramIHeartLiveRadioFragment;
    }


    @Override
    public final void onItemAction(int position, List<com.galsaza.model.m.a.CustomRadio> radio)
    {
        boolean flag = false;
        List tmps = new ArrayList();
        for (int i = 0; i < radio.size(); i++) 
        {
            com.galsaza.model.m.a.CustomRadio tmp = radio.get(i);
            com.galsaza.model.iheart.radio.StationInfo tmpS = com.galsaza.model.iheart.radio.StationInfo.fromSeed(tmp);
            tmps.add(tmpS);
        }
        fragment.showStations(tmps, position);
        SongOptionsFragment songOptionsFragment = fragment;
        // Option 9 is enabled only when AppConfig does not allow explicit content. It is set only
        // while the fragment is active.
        if (!AppConfig.explicitAllowed) 
        {
            flag = true;
        }
        if (songOptionsFragment.isActive()) {
            songOptionsFragment.optionItems.get(9).visible = flag;
        }
        com.galsaza.model.m.a.CustomRadio dChannel = radio.get(position);
        IHeartLiveRadioFragment.playCustomRadio(fragment, dChannel);
        IHeartLiveRadioFragment.updateSelection(fragment, dChannel);
        fragment.showOptions(fragment.contentLayout);
    }
}
