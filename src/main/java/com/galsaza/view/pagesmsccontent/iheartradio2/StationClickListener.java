/*
 * Opens a HeartRadioDetailFragment for the station group at the tapped grid position, replacing
 * the current page.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.widget.AdapterView;

final class StationClickListener implements AdapterView.OnItemClickListener
{
    final IheartStationsFragment owner;

    StationClickListener(IheartStationsFragment stationsfragment)
    {
        super();
        owner = stationsfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        HeartRadioDetailFragment heartradiodetailfragment = new HeartRadioDetailFragment();
        // Position i indexes stations, which StationsLoadCallback sets to the same list the
        // adapter shows.
        heartradiodetailfragment.setSection(owner.stations.get(i));
        IHeartBaseFragment.replaceFragment(owner.getActivity(), heartradiodetailfragment);
    }
}
