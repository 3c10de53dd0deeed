/*
 * Hides the soft keyboard when the playlist-name dialog closes. It uses the window token of the
 * dialog's input field, so it assumes the fragment is still attached to an activity at that
 * moment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.view.dialog.TextInputDialog;

final class HideKeyboardDismissListener
  implements DialogInterface.OnDismissListener
{
  final AddToPlaylistFragment owner;
  final TextInputDialog dialog;

  HideKeyboardDismissListener(AddToPlaylistFragment addtoplaylistfragment, TextInputDialog inputDialog)
  {
    owner = addtoplaylistfragment;
    dialog = inputDialog;
  }

  public final void onDismiss(DialogInterface dialogInterface)
  {
    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
    InputMethodManager imm = (InputMethodManager)owner.getActivity().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.dialog.inputField.getWindowToken(), 0);
  }
}
