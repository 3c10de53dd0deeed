/*
 * HTTP response handler for removing a radio favorite. It works like the add handler but uses the
 * delete messages. Success shows a toast, refreshes the favorite state and broadcasts a
 * favorite-changed intent. Failure only shows a toast and refreshes the state.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class FavoriteDeleteResponse extends EmptyResponseHandler {

    final DefaultPlayControlFragment fragment;

    FavoriteDeleteResponse(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.ihr_delfavorite_success));
        // Refreshing after success and after failure keeps the button in step with the server
        // whatever the result.
        this.fragment.updateIheartFavorite(true);
        // Other screens listening for this action reload their favorites list.
        this.fragment.getActivity().sendBroadcast(new Intent("iHeartRadio Favorite changed"));
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.ihr_delfavorite_fail));
        this.fragment.updateIheartFavorite(true);
    }
}
