/*
 * Receives user info for the login fragment. A success posts UserInfoResultTask with the result to
 * the fragment's handler, and an error does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;


import com.galsaza.model.tidal.TidalUserInfo;

final class UserInfoCallback implements com.galsaza.action.tidal.UserInfoCallback {
  final TidalLoginFragment fragment;

  UserInfoCallback(TidalLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError() {}

  @Override
  public final void onSuccess(TidalUserInfo result) {
    if (this.fragment.handler != null) {
      this.fragment.handler.post(new UserInfoResultTask(this, result));
    }
  }
}
