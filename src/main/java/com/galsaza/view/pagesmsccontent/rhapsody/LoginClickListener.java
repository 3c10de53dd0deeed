/*
 * Acts as the click listener for both the back and login buttons of the login fragment, telling
 * them apart by view identity. Back hides the keyboard and leaves the page. Login checks that both
 * fields are filled, shows a loading message, schedules its removal and starts the login request,
 * whose result goes to the fragment's LoginCallback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.UserManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;
import com.galsaza.view.pagesmsccontent.menu.dialog.DialogHelper;

final class LoginClickListener
  implements View.OnClickListener
{
  final RhapsodyLoginFragment owner;

  LoginClickListener(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    if (view == owner.backButton)
    {
      // The keyboard is hidden before leaving so it does not stay open over the previous page.
      owner.hideKeyboard();
      owner.goBack();
      return;
    }
    if (view == owner.loginButton)
    {
      // The typed values are kept on the fragment so LoginCallback can save them after a
      // successful login.
      owner.username = owner.usernameField.getText().toString();
      owner.password = owner.passwordField.getText().toString();
      if ((owner.username == null) || (owner.username.length() == 0))
      {
        String title = owner.resources.getString(R.string.Hint);
        String usernameMessage = owner.resources.getString(R.string.The_username_can_not_be_empty);
        String confirmText = owner.resources.getString(R.string.global_confirm);
        DialogHelper.showDialog(owner.getActivity(), title, usernameMessage, confirmText, owner.hintListener);
        return;
      }
      if ((owner.password == null) || (owner.password.length() == 0))
      {
        String hintTitle = owner.resources.getString(R.string.Hint);
        String passwordMessage = owner.resources.getString(R.string.The_password_can_not_be_empty);
        String confirmLabel = owner.resources.getString(R.string.global_confirm);
        DialogHelper.showDialog(owner.getActivity(), hintTitle, passwordMessage, confirmLabel, owner.hintListener);
        return;
      }
      // The password goes through KeyedStringCodec with a fixed char argument; only this result is
      // sent, while the fragment keeps the typed text.
      String codedPassword = KeyedStringCodec.decodeString(owner.password, '\u1e00');
      String loadingMessage = owner.resources.getString(R.string.Log_in____);
      WAApplication.instance.showMessageOnUi(owner.getActivity(), true, loadingMessage);
      // Without a handler no hiding task is scheduled, and the message stays until a callback
      // hides it.
      if (owner.handler != null)
        owner.handler.postDelayed(new HideLoadingTask(owner), 20000L);
      UserManager.getInstance().loginWithCredentials(owner.sourceName, "Rhapsody", owner.username, codedPassword, "", owner.loginCallback);
      return;
    }
  }
}
