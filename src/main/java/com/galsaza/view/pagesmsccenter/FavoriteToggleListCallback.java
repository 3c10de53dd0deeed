/*
 * Callback for the vTuner favorites list that decides what a favorite-button press does. If the
 * station is already listed, the fragment asks to confirm removal. Otherwise the fragment's
 * favorite check runs for that station. A failed load resets the state and shows a
 * favorites-unavailable toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.Iterator;
import java.util.List;

final class FavoriteToggleListCallback implements VtunerListCallback {

    final FavoriteToggleTokenCallback parent;

    FavoriteToggleListCallback(FavoriteToggleTokenCallback tokenCallback) {
        this.parent = tokenCallback;
    }

    @Override
    public final void onSuccess(List<VTunerItem> list) {
        // A station counts as found only when an entry titled "Station" has the same id; an empty
        // list takes the not-found branch.
        boolean found = false;
        Iterator<VTunerItem> it = list.iterator();
        while (it.hasNext()) {
            VTunerItem vTunerItem = it.next();
            if (vTunerItem.title.equals("Station") && ((VtunerStation) vTunerItem).stationId == this.parent.stationId) {
                found = true;
                break;
            }
        }
        if (found) {
            // The source string is passed through from the parent so the confirmation knows where
            // the press came from; the middle argument is null for vTuner stations.
            this.parent.fragment.confirmRemoveFavorite(this.parent.source, null, this.parent.stationId);
        } else {
            // The not-found branch calls checkVtunerFavorite with the same station id.
            DefaultPlayControlFragment.checkVtunerFavorite(this.parent.fragment, this.parent.stationId);
        }
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);
        // The button shows the unfavorited state after a failure, whatever it showed before.
        DefaultPlayControlFragment.postFavoriteState(this.parent.fragment, false);
        WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.getString(R.string.collect_msc_disable));
    }
}
