/*
 * Checks the login form's input when the login button is clicked and starts a Pandora login
 * through the owning fragment's PandoraLogin. The wait message it shows is hidden by the callback
 * on reply or by a timeout task after 60 seconds.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PandoraLoginSubmitListener
  implements View.OnClickListener
{
  final PandoraLoginFragment owner;

  PandoraLoginSubmitListener(PandoraLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    String username = this.owner.usernameField.getText().toString();
    String password = this.owner.passwordField.getText().toString();
    String agent = this.owner.agentField.getText().toString();
    String port = this.owner.portField.getText().toString();
    // Blank username or password, including whitespace only, shows the same input-error toast and
    // sends nothing.
    if (username.trim().length() == 0)
    {
      String usernameError = this.owner.resources.getString(R.string.msg_edittext_inputerror);
      WAApplication.instance.showToast(this.owner.getActivity(), usernameError);
    }
    else if (password.trim().length() == 0)
    {
      String passwordError = this.owner.resources.getString(R.string.msg_edittext_inputerror);
      WAApplication.instance.showToast(this.owner.getActivity(), passwordError);
    }
    else
    {
      // Agent "host" with port "8080" gives "host:8080"; agent "host" with an empty port gives
      // "host:".
      String agentAddress = agent + ":" + port;
      // Empty agent and port mean no agent is used
      if (agentAddress.trim().equals(":"))
        agentAddress = "";
      if ((username.trim().length() != 0) && (password.trim().length() != 0))
      {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
        // Hides the wait message after 60 seconds if no reply has come; the callback removes this
        // task when one arrives.
        this.owner.handler.postDelayed(new PandoraLoginTimeoutTask(this), 60000L);
        this.owner.login.login(username, password, agentAddress, this.owner.callback);
        this.owner.lastUsername = username;
        this.owner.lastPassword = password;
      }
    }
  }
}
