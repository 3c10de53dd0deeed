/*
 * Runs on the UI thread after a successful login. It puts a new DeezerFragment into the vfrag
 * container, then clears the activity's whole back stack, so the login page and earlier pages
 * cannot be reached with back.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoginSuccessTask implements Runnable {

    final LoginCallback callback;

    LoginSuccessTask(LoginCallback loginCallback) {
      callback = loginCallback;
    }

    @Override
    public final void run() {
        final DeezerFragment deezerFragment = new DeezerFragment();
        FragmentNavigator.replaceFragment(callback.fragment.getActivity(),
                R.id.vfrag, deezerFragment, false);
        ((MusicContentPagersActivity) callback.fragment.getActivity())
                .popAllBackStack();
    }
}
