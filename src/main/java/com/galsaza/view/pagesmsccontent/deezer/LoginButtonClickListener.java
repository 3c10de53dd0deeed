/*
 * Handles the login page's back and login buttons, identified by identity against the fragment's
 * fields.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class LoginButtonClickListener implements View.OnClickListener {

    final DeezerLoginFragment fragment;

    LoginButtonClickListener(DeezerLoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == fragment.backButton) {
            // The keyboard is hidden first, while the fragment's fields still exist, and only then
            // does the page go back.
            fragment.hideKeyboard();
            fragment.goBack();
        }
        else if (view == fragment.loginButton) {
            DeezerLoginFragment.attemptLogin(fragment);
        }
    }
}
