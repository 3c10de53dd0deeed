/*
 * Runs on the UI thread with one page of station results, merging it into the fragment's station
 * list and redrawing the result list from that list.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

import java.util.List;

 final class AddResultsRunnable implements Runnable
{
    final  List  results;
    final SearchResultCallback callback;

    AddResultsRunnable( SearchResultCallback searchresultcallback, List list)
    {
        callback = searchresultcallback;
        results = list;

    }

    public final void run() {

        RadioListAdapter adapter = callback.me.getResultAdapter();
        // Without an adapter the page is not kept at all.
        if (adapter != null) {
            // The first page's list becomes stationResults itself; later pages are appended, and a
            // null page adds nothing.
            if (callback.me.stationResults == null) {
                callback.me.stationResults= results;
            } else if (results != null) {
                callback.me.stationResults.addAll(results);
            }
            final List<RadioStation> stations =callback.me.stationResults;
            if ((stations != null) && (stations.size() > 0))
            {
                callback.me.emptyHintView.setVisibility(View.GONE);
            }
            else
            {
                callback.me.emptyHintView.setVisibility(View.VISIBLE);
            }
            callback.me.headerView.setVisibility(View.VISIBLE);
            // The adapter gets the whole accumulated list, not only the new page.
            adapter.setItems(stations);
            adapter.notifyDataSetChanged();
        }
    }
}
