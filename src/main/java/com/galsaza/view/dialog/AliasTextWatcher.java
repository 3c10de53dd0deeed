/*
 * Posts message 10 to the dialog's handler on every input change, so the alias list redraws and
 * its highlight follows the typed text.
 */
package com.galsaza.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class AliasTextWatcher implements TextWatcher
{
  final AliasDialog dialog;

  AliasTextWatcher(AliasDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void afterTextChanged(Editable s)
  {
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    dialog.uiHandler.sendEmptyMessage(10);
  }
}
