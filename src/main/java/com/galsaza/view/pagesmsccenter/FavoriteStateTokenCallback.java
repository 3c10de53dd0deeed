/*
 * After the vTuner token is ready, builds the favorites-list request URL with a freshly generated
 * token and loads it. FavoriteRemoveListCallback then gets the list and reports whether stationId
 * is in it. If getting the token fails, the progress message is cleared and the station is shown
 * as not a favorite.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

/**
 * Once the vTuner token arrives, reloads favorites to see whether the station is listed.
 */
final class FavoriteStateTokenCallback implements VtunerResultCallback {

    final DefaultPlayControlFragment fragment;
    /**
     * The station id that the list callback reads through this parent reference to find a match.
     */
    final long stationId;

    FavoriteStateTokenCallback(DefaultPlayControlFragment fragment, long stationId) {
        this.fragment = fragment;
        this.stationId = stationId;
    }

    @Override
    public final void onSuccess() {
        // The token is generated at request time and appended as the last query parameter, so the
        // fixed URL must keep ending with that parameter's name.
        VtunerRequests.loadList(
                new StringBuilder(
                        "http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty=&mac=").append(VTunerToken
                        .getInstance().generateToken()).toString(),
                new FavoriteRemoveListCallback(this));
    }

    @Override
    public final void onFailure() {
        // Failure does the same as a failed list load: the message is cleared and the favorite
        // state is false.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        DefaultPlayControlFragment.postFavoriteState(this.fragment, false);
    }

}
