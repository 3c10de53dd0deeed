/*
 * First step of adding a station to favorites. When its request succeeds, it fetches the current
 * favorites list and passes it to AddStationResultCallback, which chooses between offering removal
 * and adding. Failure hides the progress message, marks the station as not favorite and shows a
 * toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

final class AddStationCallback implements VtunerResultCallback {

    final CreativePlayControlFragment fragment;
    final String stationName;
    final long stationId;

    AddStationCallback(final CreativePlayControlFragment fragment, long id, String name) {
        this.fragment = fragment;
        this.stationId = id;
        this.stationName = name;
    }

    @Override
    public final void onSuccess() {
        // This object is handed along so the result callback can read the fragment, station id and
        // name it captured.
        VtunerRequests.loadList("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty=&mac=" +
                VTunerToken.getInstance().generateToken(), new AddStationResultCallback(AddStationCallback.this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        CreativePlayControlFragment.postFavoriteState(fragment, false);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.collect_msc_disable));
    }
}
