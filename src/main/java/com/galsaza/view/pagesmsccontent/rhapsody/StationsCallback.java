/*
 * Handles the genre stations requested by RhapsodyStationFragment.onActivityCreated. On success it
 * toggles the empty message and loads the list into the fragment's stationAdapter. On error it
 * sends the same request again while fewer than three failures have been counted.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;

import java.util.List;

final class StationsCallback
    implements ListCallback
{

    StationsCallback(RhapsodyStationFragment rhapsodystationfragment)
    {
        fragment = rhapsodystationfragment;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        failureCount++;
        // Errors 1 and 2 resend the request, and the third stops without any message, leaving the
        // empty view that onActivityCreated showed. The counter belongs to this instance and is
        // reset only by onLoaded.
        if (failureCount < 3)
        {
            if (fragment.stationsCallback == null)
                fragment.stationsCallback = new StationsCallback(fragment);
            MusicServiceApi.getGenreStations(fragment.node.categories.get(0).id, fragment.stationsCallback);
        }
    }

    @Override
    public final void onLoaded(List list)
    {
        failureCount = 0;
        if (list == null || list.size() == 0)
        {
            RhapsodyStationFragment.showEmptyView(fragment.contentView, true, fragment.resources.getString(R.string.no_stations_are_available_for_this_genre));
        } else
        {
            RhapsodyStationFragment.showEmptyView(fragment.contentView, false, null);
        }
        fragment.stations = list;
        fragment.stationAdapter.setItems(fragment.stations);
    }

    final RhapsodyStationFragment fragment;
    private int failureCount;
}
