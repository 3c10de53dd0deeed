/*
 * Receives the result of the logout that LogoutDialogListener starts.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerCallback;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;

final class DeezerLogoutCallback
  implements DeezerCallback
{
  final DeezerFragment fragment;
  
  DeezerLogoutCallback(DeezerFragment f)
  {
    fragment = f;
  }
  
  @Override
  public final void onFailure()
  {
    // Clearing the flag makes a later hideLoadingDialog on DeezerFragment show the session-lost
    // notice; a toast follows.
    DeezerConfig.enabled = false;
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    WAApplication.instance.showToast(fragment.getActivity(), 
      WAApplication.instance.getString(R.string.sourcemanage_tidal_login_007));
  }
  
  @Override
  public final void onSuccess(DeezerGetUserInfoItem user)
  {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    // Only a user whose id is "ok" leads on. The switch to the login screen is posted through
    // handler9, so it runs on that handler's thread.
    if ((user != null) && (user.id.equals("ok"))) {
      fragment.handler9.post(new ShowContentRunnable(this));
    }
  }
}
