/*
 * Plays the entry at the given index of the adapter's list: a FavoriteItem through playStation and
 * a RecentItem through playRecent.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnMoreClickListener;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.RecentItem;

import java.util.List;

final class ItemDispatchListener implements OnMoreClickListener
{
    final IHeartRadioAlarmFragment owner;

    ItemDispatchListener(IHeartRadioAlarmFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public final void onItemAction(int index, List items)
    {
        // index must lie within items; null entries and entries of any other type are ignored.
        Object item = items.get(index);
        if(item != null)
        {
            if(item instanceof FavoriteItem)
                IHeartRadioAlarmFragment.playStation(owner, (FavoriteItem)item);
            else if(item instanceof RecentItem)
                IHeartRadioAlarmFragment.playRecent(owner, (RecentItem)item);
        }
    }
}
