/*
 * Second step of a radio favorite toggle, after FavoriteLoginCallback has fetched the favorites
 * list. It scans the list for a station entry whose id equals the parent's stationId. A match
 * opens the remove-favorite dialog with the parent's title, and no match hands the id to the
 * fragment's static favorite check. Failure repeats the login failure path.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.List;

final class StationListCallback implements VtunerListCallback {
    final FavoriteLoginCallback parent;

    StationListCallback(FavoriteLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(List<VTunerItem> list) {
        int size = list.size();
        boolean contains = false;
        for (int i = 0; i < size; i++) {
            VTunerItem vTunerItem = list.get(i);
            // The title is tested before the cast, so only entries titled "Station" are read as
            // stations. For example, with stationId 42 and a list of a folder followed by station
            // 42, the match is found at index 1 and the loop stops.
            if (vTunerItem.title.equals("Station") && ((VtunerStation) vTunerItem).stationId == this.parent.stationId) {
                contains = true;
                break;
            }
        }
        // An empty list leaves contains false, so the id goes to the favorite check.
        if (contains) {
            this.parent.owner.showRemoveFavoriteDialog(this.parent.title, null, this.parent.stationId);
        } else {
            PlayControlFragment.checkVtunerFavorite(this.parent.owner, this.parent.stationId);
        }
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.parent.owner.getActivity(), false, null);
        this.parent.owner.handleFavorite(false);
        WAApplication.instance.showToast(this.parent.owner.getActivity(), this.parent.owner.getString(R.string.collect_msc_disable));
    }
}
