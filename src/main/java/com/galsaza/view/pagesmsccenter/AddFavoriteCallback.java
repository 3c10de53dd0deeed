/*
 * Handles the response to a request that adds a station to the favorites list shown by
 * CreativePlayControlFragment. Both outcomes show a toast and then call reloadIHeartFavorites, so
 * the favorite icon is worked out again from fresh data. Success also tells other receivers
 * through a broadcast.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class AddFavoriteCallback extends EmptyResponseHandler {

    final CreativePlayControlFragment fragment;

    AddFavoriteCallback(CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A detached fragment has no activity, so getString and the toast would have no context.
        // The response is then dropped, and the reload is skipped too.
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_addfavorite_fail));
        CreativePlayControlFragment.reloadIHeartFavorites(fragment);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_addfavorite_success));
        CreativePlayControlFragment.reloadIHeartFavorites(fragment);
        // The change broadcast lets other screens reload favorites. It is sent only while the
        // fragment is still attached.
        fragment.getActivity().sendBroadcast(new Intent("iHeartRadio Favorite changed"));
    }
}
