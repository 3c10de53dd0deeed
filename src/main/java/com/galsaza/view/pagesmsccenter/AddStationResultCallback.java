/*
 * Decides what to do with the fetched favorites list for the station held by AddStationCallback.
 * When the station is already listed, the fragment offers to remove it; otherwise it sends the add
 * request.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.List;

final class AddStationResultCallback implements VtunerListCallback {

    final AddStationCallback parent;

    AddStationResultCallback(AddStationCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure() {
        // A failed list fetch is handled like a failed add: progress is hidden, the state is set
        // to not favorite and a toast is shown.
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        CreativePlayControlFragment.postFavoriteState(parent.fragment, false);
        WAApplication.instance.showToast(parent.fragment.getActivity(),
                parent.fragment.getString(R.string.collect_msc_disable));
    }

    @Override
    public final void onSuccess(List<VTunerItem> items) {
        boolean inside = false;
        for (VTunerItem item : items) {
            // Only items titled "Station" are cast to VtunerStation before the id compare. For
            // example, id 42 matches the first such item whose stationId is 42.
            if (item.title.equals("Station") && ((VtunerStation) item).stationId == parent.stationId) {
                inside = true;
                break;
            }
        }
        if (inside) {
            parent.fragment.showRemoveFavoriteDialog(parent.stationName, null, parent.stationId);
        } else {
            CreativePlayControlFragment.requestStationFavorite(parent.fragment, parent.stationId);
        }
    }
}
