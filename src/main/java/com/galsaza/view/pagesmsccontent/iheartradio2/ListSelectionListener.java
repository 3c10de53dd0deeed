/*
 * Reacts to a tap on a favorite or recent entry in IHeartRadioAlarmFragment. It converts the whole
 * list to StationItems for showSongs and checks and refreshes the favorite state of the tapped
 * entry. It then sets from the login state whether option item 9 is hidden and shows the options
 * view.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnItemClickListener;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.RecentItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import config.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;

final class ListSelectionListener implements OnItemClickListener
{

    final  IHeartRadioAlarmFragment owner;

    ListSelectionListener(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onItemAction(int index, List items)
    {
        boolean flag = false;
        // Entries that are neither FavoriteItem nor RecentItem are left out of the converted list.
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < items.size(); i++)
            if(items.get(i) instanceof FavoriteItem)
                arraylist.add(StationItem.fromCatalog((FavoriteItem)items.get(i)));
            else
            if(items.get(i) instanceof RecentItem)
                arraylist.add(StationItem.fromMood((RecentItem)items.get(i)));

        owner.showSongs(arraylist, index);
        // The tapped entry is read from the original items, not from the converted list.
        Object item = items.get(index);
        if(item instanceof FavoriteItem)
        {
            FavoriteItem favoriteitem = (FavoriteItem)item;
            IHeartRadioAlarmFragment.checkStationFavorite(owner, favoriteitem);
            IHeartRadioAlarmFragment.refreshStationFavorite(owner, favoriteitem);
        } else
        if(item instanceof RecentItem)
        {
            RecentItem recentitem = (RecentItem)item;
            IHeartRadioAlarmFragment.checkRecentFavorite(owner, recentitem);
            IHeartRadioAlarmFragment.refreshRecentFavorite(owner, recentitem);
        }
        SongOptionsFragment songoptionsfragment = owner;
        // flag is true only when no user is logged in, so option 9 is hidden while logged in and
        // shown otherwise; the fragment must hold at least ten option items.
        if(!RuntimeConfig.isLoggedIn)
            flag = true;
        if (songoptionsfragment.isActive()) {
            songoptionsfragment.optionItems.get(9).hidden = !flag;
        }

        owner.showOptions(owner.container);
    }
}
