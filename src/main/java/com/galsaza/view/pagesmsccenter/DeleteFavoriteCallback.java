/*
 * Handles the response to a request that removes a station from the favorites list of
 * CreativePlayControlFragment. Each outcome shows its own toast and calls reloadIHeartFavorites,
 * so the favorite icon follows the server's list again. Only success also sends the change
 * broadcast.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class DeleteFavoriteCallback extends EmptyResponseHandler {

    final CreativePlayControlFragment fragment;

    DeleteFavoriteCallback(CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Without an attached activity there is no context for the toast or the string lookup. The
        // response is ignored and no reload happens.
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_delfavorite_fail));
        CreativePlayControlFragment.reloadIHeartFavorites(fragment);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        if (fragment.getActivity() == null) {
            return;
        }
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_delfavorite_success));
        CreativePlayControlFragment.reloadIHeartFavorites(fragment);
        // Broadcast is sent only on success, and only if the fragment is still attached when
        // the response arrives.
        fragment.getActivity().sendBroadcast(new Intent("iHeartRadio Favorite changed"));
    }
}
