/*
 * Receives the login result for the login fragment. A failure or an error reply clears the saved
 * credentials, hides the loading message and shows a long toast. A success saves the typed
 * username and password, then asks for the user's info and passes a UserInfoCallback that
 * continues the flow.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginListener;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.action.rhapsody.UserManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyBaseItem;
import com.galsaza.model.rhapsody.RhapsodyLoginItem;
import com.galsaza.view.alarm.util.StringUtils;

final class LoginCallback
  implements LoginListener
{
  final RhapsodyLoginFragment owner;

  LoginCallback(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onFailure()
  {
    LoginStore.getInstance();
    LoginStore.saveCredentials("", "");
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    String str = owner.resources.getString(R.string.Log_in_failed);
    WAApplication.instance.showLongToast(owner.getActivity(), str);
  }

  @Override
  public final void onSuccess(RhapsodyBaseItem item)
  {
    Log.i("RHAPSODY", "getUserLogin   onSuccess...");
    Log.i("RHAPSODY", "item: " + ((RhapsodyLoginItem)item).toString());
    // A reply counts as an error only when both status and message are non-empty; the message then
    // becomes the toast text.
    if ((!StringUtils.isEmpty(item.status)) && (!StringUtils.isEmpty(item.message)))
    {
      LoginStore.getInstance();
      LoginStore.saveCredentials("", "");
      WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
      WAApplication.instance.showLongToast(owner.getActivity(), item.message);
      return;
    }
    LoginStore.getInstance();
    // The stored password is the typed text, not the transformed string that was sent to login.
    LoginStore.saveCredentials(owner.username, owner.password);
    UserManager.getInstance().getUserInfo(owner.sourceName, "Rhapsody", new UserInfoCallback(owner));
  }
}
