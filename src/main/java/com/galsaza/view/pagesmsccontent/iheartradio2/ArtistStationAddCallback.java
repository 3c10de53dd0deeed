/*
 * Handles the reply to an artist-station add. A non-empty reply text is passed as the station id
 * to saveCustomRadio under type "CR", and the result then goes to the fragment's shared
 * AddFavoriteResponseHandler.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class ArtistStationAddCallback extends StringResponseHandler {
	final IHeartBaseFragment fragment;

	ArtistStationAddCallback(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void onError(Throwable throwable) {
		super.onError(throwable);
		// A detached fragment has no activity to show a message on, so here the error only reaches
		// the superclass.
		if (fragment.getActivity() == null)
			return;
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_addfavorite_fail));
	}

	@Override
	public final void onText(String s) {
		super.onText(s);
		// Null or empty text starts no save, so no success or failure toast follows.
		if (s != null && s.length() != 0) {
			if (fragment.callback == null)
				fragment.callback = new AddFavoriteResponseHandler(fragment);
			IHeartClient.saveCustomRadio("CR", s, fragment.callback);
		}
	}
}
