/*
 * Reports the result of an add-favorite request back to PlayControlFragment. Success and failure
 * each show their own toast and call handleFavorite(true) on the fragment. Only success also
 * broadcasts a favorite-changed intent so that listeners elsewhere can react to the new list.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class AddFavoriteResponseHandler extends EmptyResponseHandler {
    /**
     * getActivity() is used without a null check, so the fragment must still be attached when a
     * response arrives.
     */
    final PlayControlFragment owner;

    AddFavoriteResponseHandler(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.ihr_addfavorite_success));
        this.owner.handleFavorite(true);
        this.owner.getActivity().sendBroadcast(new Intent("iHeartRadio Favorite changed"));
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.ihr_addfavorite_fail));
        this.owner.handleFavorite(true);
    }
}
