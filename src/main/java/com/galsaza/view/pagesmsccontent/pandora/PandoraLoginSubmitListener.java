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
    String str1 = this.owner.usernameField.getText().toString();
    String str2 = this.owner.passwordField.getText().toString();
    String str3 = this.owner.agentField.getText().toString();
    String str4 = this.owner.portField.getText().toString();
    // A blank or whitespace-only username or password gives the same input error and no login.
    if (str1.trim().length() == 0)
    {
      String str9 = this.owner.resources.getString(R.string.msg_edittext_inputerror);
      WAApplication.instance.showToast(this.owner.getActivity(), str9);
    }
    else if (str2.trim().length() == 0)
    {
      String str10 = this.owner.resources.getString(R.string.msg_edittext_inputerror);
      WAApplication.instance.showToast(this.owner.getActivity(), str10);
    }
    else
    {
      // Agent "host" with port "8080" gives "host:8080"; agent "host" with an empty port gives
      // "host:" as is.
      String str8 = str3 + ":" + str4;
      // Empty agent and port mean no agent is used
      if (str8.trim().equals(":"))
        str8 = "";
      // Always true here, given the checks above.
      if ((str1.trim().length() != 0) && (str2.trim().length() != 0))
      {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
        // Hides the wait message after 60 seconds unless a login callback clears the handler
        // first.
        this.owner.handler.postDelayed(new PandoraLoginTimeoutTask(this), 60000L);
        this.owner.login.login(str1, str2, str8, this.owner.callback);
        // Recorded as soon as the request starts, whatever its outcome.
        this.owner.lastUsername = str1;
        this.owner.lastPassword = str2;
      }
    }
  }
}
