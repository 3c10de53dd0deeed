/*
 * Token callback that starts a vTuner favorite toggle. On success it requests the favorites list,
 * with the generated token appended to the URL, and hands the result to
 * FavoriteToggleListCallback. That callback reads stationId and source back from this object. On
 * failure it clears the progress message, shows the station as not a favorite and shows a toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

/**
 * Once the vTuner token arrives, reloads the favorites list to decide the next step for this
 * station.
 */
final class FavoriteToggleTokenCallback implements VtunerResultCallback {

    final DefaultPlayControlFragment fragment;
    final long stationId;
    /**
     * Where the favorite press came from; it is only passed through to confirmRemoveFavorite.
     */
    final String source;

    FavoriteToggleTokenCallback(DefaultPlayControlFragment fragment, long stationId, String source) {
        this.fragment = fragment;
        this.stationId = stationId;
        this.source = source;
    }

    @Override
    public final void onSuccess() {
        // A new token is generated for each request and appended as the last query value.
        VtunerRequests.loadList(
                new StringBuilder(
                        "http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty=&mac=").append(
                        VTunerToken.getInstance().generateToken()).toString(),
                new FavoriteToggleListCallback(this));
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        DefaultPlayControlFragment.postFavoriteState(this.fragment, false);
        // The toast uses the same favorites-unavailable message as a failed list load, so both
        // failures look the same to the user.
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.collect_msc_disable));
    }

}
