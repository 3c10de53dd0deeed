package com.galsaza.view.pagesmsccontent;

final class InternetTextToggle implements Runnable {
   final MenuContentLeftFragment owner;
   final boolean visible;

   InternetTextToggle(MenuContentLeftFragment owner, boolean visible) {
      this.owner = owner;
      this.visible = visible;
   }

   /**
    * true hides internetText (8 is View.GONE); false shows it (0 is View.VISIBLE).
    */
   @Override
   public final void run() {
      if(this.visible) {
         this.owner.internetText.setVisibility(8);
      } else {
         this.owner.internetText.setVisibility(0);
      }
   }
}
