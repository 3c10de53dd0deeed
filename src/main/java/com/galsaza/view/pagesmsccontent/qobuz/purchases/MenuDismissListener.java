/*
 * Closes the options popup when it is cancelled. It first clears the fragment's loaded flag, so a
 * late favourites reply cannot reopen the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.view.dialog.OptionsCancelListener;

final class MenuDismissListener
  implements OptionsCancelListener
{
  final PurchasesTracksFragment owner;
  
  MenuDismissListener(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onCancel()
  {
    this.owner.loaded = false;
    this.owner.optionsDialog.dismiss();
  }
}
