/*
 * Handles clicks on the login page. Back clears focus, hides the keyboard for both fields and
 * leaves the page. Login checks both fields, encodes the password with encodeString and hands the
 * name and encoded value to TidalLoginFragment.login. The more button does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LoginClickListener implements View.OnClickListener {
  final TidalLoginFragment fragment;

  LoginClickListener(TidalLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (view == this.fragment.backButton) {
      this.fragment.contentView.clearFocus();
      TidalLoginFragment.hideSoftKeyboard(this.fragment.nameEdit);
      TidalLoginFragment.hideSoftKeyboard(this.fragment.passwordEdit);
      this.fragment.goBack();
    } else if (view == this.fragment.moreButton) {
      // the more button has no action here
    } else if (view == this.fragment.loginButton) {
      String username = this.fragment.nameEdit.getText().toString();
      String password = this.fragment.passwordEdit.getText().toString();
      // The name must contain a non-blank character, so one made only of spaces is refused. The
      // password just needs one character, spaces included, and is not trimmed. The name is
      // checked first, and each missing field gets its own toast.
      if (username != null && username.trim().length() > 0) {
        if (password != null && password.length() > 0) {
          String hash = TidalLoginFragment.encodeString(password);
          TidalLoginFragment.login(this.fragment, username, hash);
        } else {
          WAApplication.instance.showToast(this.fragment.getActivity(),
              WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
        }
      } else {
        WAApplication.instance.showToast(this.fragment.getActivity(),
            WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_name));
      }
    }
  }
}
