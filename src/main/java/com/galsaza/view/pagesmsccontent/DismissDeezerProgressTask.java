/*
 * Hides the progress message on the owner's activity when run. It keeps no state beyond the owner,
 * so it can be posted to any handler.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class DismissDeezerProgressTask implements Runnable {
   final MenuContentLeftFragment owner;

   DismissDeezerProgressTask(MenuContentLeftFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
   }
}
