/*
 * Applies the outcome of DeezerApi.login. On failure it clears the stored credentials, removes the
 * loading message and shows the login-failed toast. On success it checks the returned user info.
 * When displayName and avatarUrl are both non-empty, it clears the credentials and shows avatarUrl
 * as a toast. Otherwise it stores the typed username and password and the login info, then runs
 * LoginSuccessTask on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.action.deezer.DeezerCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.model.deezer.DeezerUserInfo;
import com.galsaza.view.alarm.util.StringUtils;

final class LoginCallback implements DeezerCallback {
    final DeezerLoginFragment fragment;

    LoginCallback(DeezerLoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final void onFailure() {
        DeezerAccount.getInstance().saveCredentials("", "");
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        String str = fragment.resources.getString(R.string.Log_in_failed);
        WAApplication.instance.showLongToast(fragment.getActivity(), str);
    }

    @Override
    public final void onSuccess(DeezerGetUserInfoItem userInfo) {
        // The cast throws ClassCastException if the callback receives any other
        // DeezerGetUserInfoItem subtype.
        DeezerUserInfo deezerUserInfo = (DeezerUserInfo) userInfo;
        if ( (!StringUtils.isEmpty(deezerUserInfo.displayName))
                && (!StringUtils.isEmpty(deezerUserInfo.avatarUrl))) {
            DeezerAccount.getInstance().saveCredentials("", "");
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            WAApplication.instance.showLongToast(fragment.getActivity(), deezerUserInfo.avatarUrl);
        }
        else {
            // Stores fragment.password, which is the text as typed, not the codec output that was
            // sent to DeezerApi.
            DeezerAccount.getInstance().saveCredentials(fragment.username, fragment.password);
            DeezerAccount.getInstance().saveLoginInfo(userInfo);
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            // When the fragment is detached there is no activity, so no navigation happens.
            if (fragment.getActivity() != null)
                fragment.getActivity().runOnUiThread(new LoginSuccessTask(this));
        }
    }
}
