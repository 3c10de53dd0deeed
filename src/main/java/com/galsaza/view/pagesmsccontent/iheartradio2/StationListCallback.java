/*
 * Receives the list of live radio genres for IHeartLiveFragment. A null or empty list hides the
 * genre dropdown and shows the none-found message. Otherwise the dropdown is shown, stations is
 * replaced and loadStationNames selects the first genre; errors leave the screen unchanged.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ListCallback;
import com.galsaza.model.m.a.ContentInfo;

import java.util.List;

final class StationListCallback
    implements ListCallback<ContentInfo>
{
    @Override
    public final void onError()
    {
    }

    @Override
    public final void onResult(List<ContentInfo> list, boolean flag)
    {
        if (list == null || list.size() == 0) {
            fragment.pullDownLayout.setVisibility(View.GONE);
            IHeartLiveFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            return;
        }
        else
        {
            fragment.pullDownLayout.setVisibility(View.VISIBLE);
            IHeartLiveFragment.setEmptyState(fragment.contentView, false, null);
            // stations must be assigned before loadStationNames runs, since it reads stations to
            // build stationNames.
            fragment.stations = list;
            fragment.loadStationNames();
            return;
        }
    }

    final IHeartLiveFragment fragment;

    StationListCallback(IHeartLiveFragment iheartliveradiofragment)
    {
        fragment = iheartliveradiofragment;
    }
}
