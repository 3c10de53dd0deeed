/*
 * Decides whether station favId is in a loaded vTuner list, posts that result as the favorite
 * state, then hides the wait message. A failed load hides the message and posts false.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.List;

final class FavoriteListCallback implements VtunerListCallback {
	final FavoriteFetchCallback parent;

	FavoriteListCallback(FavoriteFetchCallback fetchCallback) {
		parent = fetchCallback;
	}

	@Override
	public final void onSuccess(List<VTunerItem> list) {
		// The scan is linear and stops at the first match. Only items titled "Station" are cast to
		// VtunerStation and compared. For example, favId 7 with a non-station item, station 3 and
		// station 7 gives true; an empty list gives false.
		boolean found = false;
		for (int i = 0, size = list.size(); i < size; i++) {
			VTunerItem vTunerItem = list.get(i);
			if (vTunerItem.title.equals("Station")) {
				if (((VtunerStation) vTunerItem).stationId == parent.favId) {
					found = true;
					break;
				}
			}
		}

		PlayControlFragment.postFavoriteState(parent.owner, found);
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
		PlayControlFragment.postFavoriteState(parent.owner, false);
	}
}
