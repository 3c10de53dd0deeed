/*
 * Handles the result of an iHeartRadio login made through the device. A token that is null, empty
 * or the text "null" counts as failure. In that case it posts the failed dialog to the fragment's
 * handler, saves an empty credential as the current login and hides loading. Otherwise it copies
 * the typed email and password into the credential and saves it under the player's uuid when a
 * player status exists. It then requests user info if the handler is still set.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.model.m.EmailCredential;

final class IHeartLoginCallback implements IHeartLoginListener {

	final IHeartLoginFragment fragment;

	IHeartLoginCallback(IHeartLoginFragment iheartloginfragment) {
		fragment = iheartloginfragment;
	}

	@Override
	public final void onSuccess(ContentHolder s) {
		if (((EmailCredential) s).token == null || ((EmailCredential) s).token.length() == 0
				|| ((EmailCredential) s).token.equals("null")) {
			fragment.handler.post(new LoginFailedRunnable(this));
			IHeartUserStore.getInstance();
			IHeartUserStore.saveCurrentLoginStatus(new EmailCredential());
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
			return;
		}
		String email = fragment.emailField.getText().toString();
		String password = fragment.passwordField.getText().toString();
		((EmailCredential) s).email = email;
		((EmailCredential) s).password = password;
		// Without a player status the credential is not saved, but user info is still requested.
		PlayerStatus playerStatus = IHeartLoginFragment.getPlayerStatus();
		if (playerStatus != null) {
			IHeartUserStore.getInstance();
			IHeartUserStore.saveLoginStatus(s, playerStatus.getUuid());
		}
		if (fragment.handler != null) {
			Log.i("IHEART_NEW", "\u4ECE\u76D2\u5B50\u767B\u5F55\u6210\u529F\uFF01\uFF01\uFF01");
			IHeartLoginFragment.requestUserInfo(this.fragment);
		}
	}

	@Override
	public final void onFailure(Throwable throwable) {
		// Logs a fixed message plus the error text, then shows the same error text as a toast and
		// hides the loading message.
		Log.i("IHEART_NEW", (new StringBuilder("\u4ECE\u76D2\u5B50\u767B\u5F55\u5931\u8D25\uFF01\uFF01\uFF01")).append(
				throwable.getLocalizedMessage()).toString());
		WAApplication.instance.showToast(fragment.getActivity(), throwable.getLocalizedMessage());
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
