/*
 * Handles the buttons of an OK dialog for the owner. Cancel only dismisses. Confirm dismisses,
 * then posts MarketInstallRunnable only when isMarketAppInstalled reports the com.android.vending
 * package and the owner has a handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Dialog;

import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.OkDialogListener;

final class MarketInstallDialogListener implements OkDialogListener {
   final MenuContentLeftFragment owner;

   MarketInstallDialogListener(MenuContentLeftFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancel(Dialog dialog) {
      dialog.dismiss();
   }

   @Override
   public final void onConfirm(Dialog dialog) {
      dialog.dismiss();
      if(MenuContentLeftFragment.isMarketAppInstalled(WAApplication.instance.getBaseContext(), "com.android.vending") && this.owner.handler != null) {
         this.owner.handler.post(new MarketInstallRunnable(this));
      }

   }
}
