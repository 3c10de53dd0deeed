/*
 * Callback for the vTuner favorites list. It checks whether the station held by its parent
 * FavoriteStateTokenCallback is in the list. It posts the result to the fragment and clears the
 * on-screen progress message.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.Iterator;
import java.util.List;

final class FavoriteRemoveListCallback implements VtunerListCallback {

    final FavoriteStateTokenCallback parent;

    FavoriteRemoveListCallback(FavoriteStateTokenCallback favoriteRemoveCallback2) {
        this.parent = favoriteRemoveCallback2;
    }

    @Override
    public final void onSuccess(List<VTunerItem> list) {
        // An empty list leaves found false, so the station is then reported as not a favorite.
        boolean found = false;
        Iterator<VTunerItem> it = list.iterator();
        while (it.hasNext()) {
            VTunerItem vTunerItem = it.next();
            // The title is checked before the cast, so only entries titled "Station" are cast to
            // VtunerStation; ids must match exactly, for example 12345 == 12345.
            if (vTunerItem.title.equals("Station") && ((VtunerStation) vTunerItem).stationId == this.parent.stationId) {
                found = true;
                break;
            }
        }
        // Posting the state lets the fragment update the favorite button from this callback's
        // thread.
        DefaultPlayControlFragment.postFavoriteState(this.parent.fragment, found);
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
    }

    @Override
    public final void onFailure() {
        // On failure the station is treated as not a favorite, so the button shows the unfavorited
        // state.
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
        DefaultPlayControlFragment.postFavoriteState(this.parent.fragment, false);
    }

}
