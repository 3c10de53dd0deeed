/*
 * Message 10, sent on every input change, only redraws the list. Any other message, such as 0
 * after a list pick, copies the dialog's alias into the input with the cursor at its end.
 */
package com.galsaza.view.dialog;

import android.os.Handler;
import android.os.Message;

final class AliasHandler extends Handler
{
  final AliasDialog owner;

  AliasHandler(AliasDialog dialog)
  {
    owner = dialog;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    if (msg.what == 10)
    {
      if (owner.adapter != null)
        owner.adapter.notifyDataSetChanged();
      return;
    }
    owner.aliasInput.setText(owner.alias);
    owner.aliasInput.setSelection(owner.alias.length());
  }
}
