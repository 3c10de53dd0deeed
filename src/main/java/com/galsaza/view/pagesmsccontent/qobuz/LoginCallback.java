/*
 * Receives the login outcome. On error it clears the loading message and shows the Log_in_failed
 * text as a long toast. On success it sets the returned Genre's deviceId to the active device's
 * uuid and stores the typed credentials on it. It then passes the Genre to
 * UserCache.saveForCurrentUser and saveForUser and opens the main Qobuz page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.ResultListener;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.Genre;

final class LoginCallback
    implements ResultListener
{

    final LoginActionListener parent;
    final String password;
    final String userName;

    LoginCallback(LoginActionListener loginactionlistener, String password, String userName)
    {
        parent = loginactionlistener;
        this.password = password;
        this.userName = userName;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        String s = parent.fragment.resources.getString(R.string.Log_in_failed);
        WAApplication.instance.showLongToast(parent.fragment.getActivity(), s);
    }

    @Override
    public final void onResult(Genre genre)
    {
        WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
        genre.deviceId = WAApplication.instance.activeDevice.playerStatus.getUuid();
        genre.password = password;
        genre.name = userName;
        UserCache.getInstance();
        UserCache.saveForCurrentUser(genre);
        UserCache.getInstance();
        UserCache.saveForUser(genre);
        // Navigation is posted to the fragment's handler, so it runs on that handler's looper
        // thread whichever thread delivered the result.
        parent.fragment.handler.post(new LoginPageRunnable(this));
    }
}
