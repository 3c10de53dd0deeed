/*
 * Continues a radio favorite toggle after a login attempt. On success it loads the favorites list
 * from an address built with a freshly generated token and passes the result to
 * StationListCallback, which reads stationId and title from this object. On failure it calls
 * showMessageOnUi with false, calls handleFavorite(false) and shows a toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

final class FavoriteLoginCallback implements VtunerResultCallback {
    final PlayControlFragment owner;
    final long stationId;
    final String title;

    FavoriteLoginCallback(PlayControlFragment fragment, long j, String str) {
        this.owner = fragment;
        this.stationId = j;
        this.title = str;
    }

    @Override
    public final void onSuccess() {
        // A new token is generated for every request, not reused.
        VtunerRequests.loadList("http://radio.example/setupapp/partner/asp/browsexml/FavXML.asp?empty=&mac=" + VTunerToken.getInstance().generateToken(), new StationListCallback(this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        this.owner.handleFavorite(false);
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.collect_msc_disable));
    }
}
