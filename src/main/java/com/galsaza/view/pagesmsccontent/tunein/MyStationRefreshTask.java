/*
 * Runnable posted by MyStationFragment.update on a fragment-hide event; it reloads the saved
 * stations.
 */
package com.galsaza.view.pagesmsccontent.tunein;

final class MyStationRefreshTask
    implements Runnable
{

    final MyStationFragment owner;

    MyStationRefreshTask(MyStationFragment mystationfragment)
    {
        owner = mystationfragment;
    }

    @Override
    public final void run()
    {
        owner.loadStations();
    }
}
