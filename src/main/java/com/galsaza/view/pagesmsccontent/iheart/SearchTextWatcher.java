/*
 * Re-evaluates the login fragment's button state on every text change by calling
 * updateLoginButtonState from onTextChanged. The before and after hooks do nothing.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher
  implements TextWatcher
{
  
  final IHeartLoginFragment fragment;
  
  SearchTextWatcher(IHeartLoginFragment iheartloginfragment)
  {
    fragment = iheartloginfragment;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
  }
  
  @Override
  public final void beforeTextChanged(CharSequence charsequence, int i1, int j1, int k1)
  {
  }
  
  @Override
  public final void onTextChanged(CharSequence charsequence, int i1, int j1, int k1)
  {
    // Runs on each edit, so the button state follows the field contents as they are typed.
    fragment.updateLoginButtonState();
  }
}
