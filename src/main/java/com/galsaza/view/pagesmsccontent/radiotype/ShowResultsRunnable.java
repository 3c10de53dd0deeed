/*
 * Runs on the UI thread after a failed station search, showing the list again with whatever
 * stations were already loaded, toasting a message and allowing the next search.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

import com.galsaza.MusicMecca.R;

import java.util.List;

final class ShowResultsRunnable
    implements Runnable
{

    final SearchResultCallback callback;

    ShowResultsRunnable( SearchResultCallback searchresultcallback)
    {
        callback = searchresultcallback;
    }

    public final void run() {

        callback.me.listView.setVisibility(View.VISIBLE);
        callback.me.searchMessageView.setVisibility(View.GONE);


        List<RadioStation> adapter = callback.me.stationResults;
        // The empty hint follows the kept station list and is shown when it is null or empty.
        if ((adapter != null) && (adapter.size() > 0)) {
            callback.me.emptyHintView.setVisibility(View.GONE);

        } else {
            callback.me.emptyHintView.setVisibility(View.VISIBLE);
        }
        // searching is reset before the try block, so an exception from the toast or the adapter,
        // caught and ignored below, cannot leave searches blocked.
        callback.me.searching = false;
        try {
            WAApplication.instance.showToast(callback.me.getActivity(), callback.me.resources.getString(R.string.sourcemanage_iheart_search_006));
            RadioListAdapter adapter1 = callback.me.getResultAdapter();
            if (adapter1 != null)
            {
                adapter1.setItems(callback.me.stationResults);
                adapter1.notifyDataSetChanged();

            }
        } catch (Exception e) {
        }
    }
}
