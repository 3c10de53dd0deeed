/*
 * Handles replies to IHeartLiveFragment's request for one genre's live stations. Both paths first
 * compare the request key with the genre at selectedIndex and ignore replies for any other genre,
 * so a slow reply for an earlier choice cannot overwrite the current grid. A matching reply either
 * fills the adapter and stationDetails or shows the none-found message, and in both cases hides
 * the loading message.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Receives the stations of one genre. The key is the genre name the request was made for.
 */
final class LiveStationDetailCallback
    implements PagedListCallback
{
    @Override
    public final void onError(Object key)
    {
        String requestedName = (String)key;
        // Example: if "Rock" was requested and the user has since picked "Pop", the key "Rock" no
        // longer matches and the failure is dropped.
        int i = fragment.selectedIndex;
        String s = fragment.stationNames.get(i);
        if (s.equals(requestedName)) {
            fragment.adapter.setItems(null);
            fragment.stationDetails = null;
            IHeartLiveFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.ihr_load_failed));
        }
    }

    @Override
    public final void onResult(Object key, List list, boolean flag)
    {
        String s = (String)key;
        int i = fragment.selectedIndex;
        String currentName = fragment.stationNames.get(i);
        if (!currentName.equals(s)) {
            return;
        }

        // Null and empty lists are handled alike: the grid is cleared and the none-found text
        // shown, without the failure toast used in onError.
        if (list == null || list.size() == 0)
        {
            fragment.adapter.setItems(null);
            fragment.stationDetails = null;
            IHeartLiveFragment.setEmptyState(fragment.contentView, true, fragment.resources.getString(R.string.global_none_search));
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
        else {
            fragment.stationDetails = list;
            fragment.adapter.setItems(fragment.stationDetails);
            IHeartLiveFragment.setEmptyState(fragment.contentView, false, null);
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    final IHeartLiveFragment fragment;

    LiveStationDetailCallback(IHeartLiveFragment iheartliveradiofragment)
    {
        fragment = iheartliveradiofragment;
    }
}
