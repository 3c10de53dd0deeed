/*
 * Handles the reply to a login request from TidalLoginFragment. On success the returned
 * TidalLoginInfo gets the name and password typed in the fragment and is saved under the
 * fragment's source name. Then either the status is toasted or LoginSuccessTask is posted. On
 * error only LoginErrorTask is posted, and that task hides the progress message.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.BaseItemCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.BaseItem;
import com.galsaza.model.tidal.TidalLoginInfo;

final class LoginCallback implements BaseItemCallback {
  final TidalLoginFragment fragment;

  LoginCallback(TidalLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError() {
    if (this.fragment.handler != null) {
      this.fragment.handler.post(new LoginErrorTask(this));
    }
  }

  @Override
  public final void onSuccess(BaseItem result) {
    // The result must be a TidalLoginInfo, since the following lines cast it without a check.
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    ((TidalLoginInfo) result).username = this.fragment.nameEdit.getText().toString();
    ((TidalLoginInfo) result).password = this.fragment.passwordEdit.getText().toString();
    TidalAccount.getInstance();
    TidalAccount.saveLoginInfo(this.fragment.sourceName, result);
    // A status equal to the sourcemanage_tidal_login_status_001 string is shown as a toast and
    // stops there; any other status goes on to refresh the login state.
    if (((TidalLoginInfo) result).status.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_login_status_001))) {
      WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.resources.getString(R.string.sourcemanage_tidal_login_status_001));
    } else if (this.fragment.handler != null) {
      this.fragment.handler.post(new LoginSuccessTask(this));
    }
  }
}
