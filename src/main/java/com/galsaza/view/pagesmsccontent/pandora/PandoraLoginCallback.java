/*
 * Receives the result of a Pandora login started by PandoraLoginFragment, hides the wait message
 * and cancels the pending timeout task on the fragment's handler. The reply's status code picks an
 * error string to show. Code "1" also saves the account and posts a switch to the Pandora menu.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraAccount;
import com.galsaza.action.pandora.PandoraCallback;
import com.galsaza.app.WAApplication;
import org.teleal.cling.support.c.a.b.d.SourceItemPandora;

final class PandoraLoginCallback
  implements PandoraCallback
{
  final PandoraLoginFragment owner;

  PandoraLoginCallback(PandoraLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onError()
  {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // The toast is shown only when the handler exists; the wait message is hidden either way.
    if (this.owner.handler != null)
    {
      this.owner.handler.removeCallbacksAndMessages(null);
      WAApplication.instance.showToast(this.owner.getActivity(), WAApplication.instance.getString(R.string.pandora_error_2));
    }
  }

  @Override
  public final void onSuccess(Object result)
  {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // Removes the 60-second timeout task that the submit listener posted, so it cannot run after
    // the reply.
    this.owner.handler.removeCallbacksAndMessages(null);
    SourceItemPandora item = (SourceItemPandora)result;
    // markSearch must be non-null here, or trim throws before the later null checks.
    String code = item.markSearch.trim();
    int i;
    // Codes "1" to "6" each map to their own string; any other code, including an empty one, gives
    // 0 and no toast. For example " 3 " trims to "3" and shows pandora_error_3.
    if (code.equals("1"))
      i = R.string.pandora_error_1;
    else if (code.equals("2"))
      i = R.string.pandora_error_2;
    else if (code.equals("3"))
      i = R.string.pandora_error_3;
    else if (code.equals("4"))
      i = R.string.pandora_error_4;
    else if (code.equals("5"))
      i = R.string.pandora_error_5;
    else if (code.equals("6"))
      i = R.string.pandora_error_6;
    else
      i = 0;
    if (i != 0)
    {
      if (item.markSearch != null)
        item.markSearch.trim().equals("1");
      WAApplication.instance.showToast(this.owner.getActivity(), WAApplication.instance.getString(i));
    }
    // For code "1" the pandora_error_1 toast above is shown before the account is saved.
    int j = 1;
    // Only code "1" counts as success: the account is saved from loginUsername, loginPassword and
    // httpProxy, then the menu opens.
    if ((item.markSearch == null) || (!item.markSearch.trim().equals("1")))
      j = 0;
    if (j != 0)
    {
      PandoraAccount.save(item.loginUsername, item.loginPassword, item.httpProxy);
      if (this.owner.handler != null)
        this.owner.handler.removeCallbacksAndMessages(null);
      // Posting to the handler moves the menu switch onto the thread the fragment was created on.
      this.owner.handler.post(new PandoraLoginSuccessTask(this));
    }
  }
}
