/*
 * Handles the cancel and confirm buttons of the logout confirmation opened from DeezerFragment's
 * menu.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class LogoutDialogListener
  implements MessageDialogActionListener
{
  final DeezerFragment fragment;
  
  LogoutDialogListener(DeezerFragment f)
  {
    fragment = f;
  }
  
  @Override
  public final void onCancel()
  {
    fragment.logoutDialog.dismiss();
  }
  
  @Override
  public final void onConfirm()
  {
    fragment.logoutDialog.dismiss();
    // The flag is set before the request, so DeezerFragment.hideLoadingDialog treats the next hide
    // as a user logout and skips the notice. DeezerLogoutCallback clears the flag again on
    // failure.
    DeezerConfig.enabled = true;
    fragment.showLoadingDelayed(fragment.resources3.getString(R.string.Log_Out), 15000L);
    
    DeezerApi.getInstance().logout("Deezer", new DeezerLogoutCallback(fragment));
  }
}
