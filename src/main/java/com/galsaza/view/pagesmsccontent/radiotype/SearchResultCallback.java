/*
 * Receives the station-search responses that searchStations requests and hands them to the UI
 * thread, keeping the fragment's paging state up to date.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;

import java.util.List;

final class SearchResultCallback
    implements RadioStationListCallback
{

    final RadioSearchFragment me;

    SearchResultCallback( RadioSearchFragment radioSearchFragment) {
        me = radioSearchFragment;
    }

    @Override
    public final void onError()
    {
        // On failure the page number is left as it was, so the next search asks for the same page;
        // ShowResultsRunnable redraws the existing results and clears searching.
        WAApplication.instance.showMessageOnUi(me.getActivity(), false, null);
        me.hideLoading();
        if (me.handler == null)
        {
            return;
        }
        else{
            me.activity.runOnUiThread(new ShowResultsRunnable(this));
        }
    }

    @Override
    public final void onSuccess(int total, List<RadioStation> stations)
    {
        me.stationTotal = total;
        WAApplication.instance.showMessageOnUi(me.getActivity(), false, null);
        me.searching = false;
        me.hideLoading();
        // A null list leaves stationPage unchanged; any non-null list, even an empty one, moves to
        // the next page. Example: page 1 with total 2 makes stationPage 2, and searchStations then
        // sees 2 == 2.
        int count=stations == null ? 0 : 1;
        me.stationPage= me.stationPage+count;
        if (me.handler == null){
            WAApplication.instance.showMessageOnUi(me.getActivity(), false, null);
        }else{
            me.activity.runOnUiThread(new AddResultsRunnable(this,stations));
        }
    }

    @Override
    public final void onUpdate(int total,List<RadioStation> stations )
    {
    }
}
