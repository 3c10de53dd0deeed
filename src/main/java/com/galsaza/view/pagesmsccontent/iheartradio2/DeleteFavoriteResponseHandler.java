/*
 * Reacts to the server's answer to a remove-favorite request. In both cases it hides the loading
 * message, shows a toast with the outcome and closes the options dialog if it is showing. On
 * success it also reloads the source's favorites with no callback, then calls the fragment's
 * onTeardown, where the add handler calls onSetup instead.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

public final class DeleteFavoriteResponseHandler extends EmptyResponseHandler {
	final IHeartBaseFragment fragment;

	public DeleteFavoriteResponseHandler(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void onFailure(int i, Header headers[], byte body[], Throwable throwable) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_delfavorite_fail));
		if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing())
			fragment.optionsDialog.dismiss();
	}

	@Override
	public final void onSuccess(int i, Header headers[], byte body[]) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_delfavorite_success));
		if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing())
			fragment.optionsDialog.dismiss();
		// Passing false and null asks for the reload with no callback, so onTeardown runs right
		// after this call returns.
		IHeartClient.loadFavorites(fragment.sourceName, false, null);
		fragment.onTeardown();
	}
}
