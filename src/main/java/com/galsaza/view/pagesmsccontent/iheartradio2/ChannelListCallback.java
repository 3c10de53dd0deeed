/*
 * Receives the favorite items for IHeartRadioAlarmFragment, stores them as its station list and
 * passes them to the adapter. Each outcome (success, empty or error) ends by calling
 * markStationsLoaded and then onListLoaded on the owner, so the fragment's loading state is closed
 * on every path.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.FavoriteItem;

import java.util.List;

final class ChannelListCallback
    implements ListCallback<FavoriteItem>
{
    @Override
    public final void onError()
    {
        // On error the station list and adapter are left as they were, and only the loaded markers
        // run before the failure toast.
        IHeartRadioAlarmFragment.markStationsLoaded(owner);
        IHeartRadioAlarmFragment.onListLoaded(owner);
        String s = owner.resources.getString(R.string.ihr_load_failed);
        WAApplication.instance.showToast(owner.getActivity(), s);
    }

    @Override
    public final void onResult(List<FavoriteItem> list, boolean flag)
    {
        // A null or empty list clears both the adapter and stationList, so later reads of
        // stationList see null rather than an empty list.
        if (list == null || list.size() == 0) {
            owner.adapter.setStations(null);
            owner.stationList = null;
            IHeartRadioAlarmFragment.markStationsLoaded(owner);
            IHeartRadioAlarmFragment.onListLoaded(owner);
            return;
        }
        else
        {
            owner.stationList = list;
            // fillStationInfoFromCache runs on stationList before the adapter receives it.
            IHeartRadioAlarmFragment.fillStationInfoFromCache(owner);
            owner.adapter.setStations(owner.stationList);
            // requestStationInfo is called only when flag is false.
            if (!flag) {
                IHeartRadioAlarmFragment.requestStationInfo(owner);
            }
            IHeartRadioAlarmFragment.markStationsLoaded(owner);
            IHeartRadioAlarmFragment.onListLoaded(owner);
            return;
        }
    }

    ChannelListCallback(IHeartRadioAlarmFragment iheartradioalarmfragment)
    {
        owner = iheartradioalarmfragment;
    }

    final IHeartRadioAlarmFragment owner;
}
