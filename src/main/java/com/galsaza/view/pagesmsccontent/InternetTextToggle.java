/*
 * Changes the visibility of the owner's internetText view when run. The flag is fixed at
 * construction, so each change of visibility needs a new instance.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class InternetTextToggle implements Runnable {
   final MenuContentLeftFragment owner;
   final boolean visible;

   InternetTextToggle(MenuContentLeftFragment owner, boolean visible) {
      this.owner = owner;
      this.visible = visible;
   }

   /**
    * true hides internetText; false shows it.
    */
   @Override
   public final void run() {
      if(this.visible) {
         this.owner.internetText.setVisibility(View.GONE);
      } else {
         this.owner.internetText.setVisibility(View.VISIBLE);
      }
   }
}
