/*
 * Closes the current dialog through DialogHelper; the login fragment passes it as the
 * confirm-button listener of the empty-username and empty-password hint dialogs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

import com.galsaza.view.pagesmsccontent.menu.dialog.DialogHelper;

final class HintDismissListener
  implements View.OnClickListener
{
  final RhapsodyLoginFragment owner;

  HintDismissListener(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    DialogHelper.dismissDialog();
  }
}
