/*
 * Is posted by RhapsodyStationFragment on a fragment-hide menu event to redraw the station rows.
 * stationAdapter must already exist; setupViews creates it.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class StationRefreshRunnable
    implements Runnable
{

    StationRefreshRunnable(RhapsodyStationFragment rhapsodystationfragment)
    {
        fragment = rhapsodystationfragment;
    }

    @Override
    public final void run()
    {
        fragment.stationAdapter.notifyDataSetChanged();
    }

    final RhapsodyStationFragment fragment;
}
