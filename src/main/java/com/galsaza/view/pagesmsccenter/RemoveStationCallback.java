/*
 * First step of removing a station from favorites. When its request succeeds, it fetches the
 * current favorites list and passes it to RemoveStationResultCallback to settle the station's
 * state. Failure hides the progress message and marks the station as not favorite, without a
 * toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

final class RemoveStationCallback implements VtunerResultCallback {

    final CreativePlayControlFragment fragment;
    final long stationId;

    RemoveStationCallback(final CreativePlayControlFragment fragment, long id) {
        this.fragment = fragment;
        this.stationId = id;
    }

    @Override
    public final void onSuccess() {
        VtunerRequests.loadList("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty=&mac=" +
                VTunerToken.getInstance().generateToken(), new RemoveStationResultCallback(RemoveStationCallback.this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        CreativePlayControlFragment.postFavoriteState(fragment, false);
    }
}
