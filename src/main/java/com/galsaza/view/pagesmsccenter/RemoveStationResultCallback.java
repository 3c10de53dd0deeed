/*
 * Checks the fetched favorites list for the station id held by RemoveStationCallback. The favorite
 * state is set to whether the station is still listed, then the progress message is hidden. A
 * failed fetch hides the progress and sets the state to not favorite.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.List;

final class RemoveStationResultCallback implements VtunerListCallback {

    final RemoveStationCallback parent;

    RemoveStationResultCallback(RemoveStationCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        CreativePlayControlFragment.postFavoriteState(parent.fragment, false);
    }

    @Override
    public final void onSuccess(List<VTunerItem> items) {
        boolean inside = false;
        for (VTunerItem item : items) {
            // Only entries titled "Station" are cast and compared by id.
            if (item.title.equals("Station") && ((VtunerStation) item).stationId == parent.stationId) {
                inside = true;
                break;
            }
        }
        CreativePlayControlFragment.postFavoriteState(parent.fragment, inside);
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
    }
}
