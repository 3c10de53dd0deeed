/*
 * Back button on the login form: hides the keyboard for both text fields, then leaves either by
 * popping the back stack or through the fragment's goBack.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {

    final DoubanLoginFragment owner;

    LoginBackClickListener(DoubanLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        DoubanLoginFragment.hideKeyboard(owner.nameEdit);
        DoubanLoginFragment.hideKeyboard(owner.pwdEdit);
        DoubanLoginFragment.goBack(owner);
    }
}
