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

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  /**
   * Every edit posts a refresh, so the row highlight keeps matching the typed text.
   */
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    dialog.uiHandler.sendEmptyMessage(10);
  }
}
