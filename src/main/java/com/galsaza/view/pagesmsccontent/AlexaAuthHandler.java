/*
 * Receives the result of an Alexa authorization request for the menu entry at index. Either
 * outcome first hides the progress message. An error then shows a load-failed toast, while a
 * result is handed to AlexaAuthNavigation on the owner's handler, which picks the page.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.server.AmazonAuthInfo;

final class AlexaAuthHandler implements AlexaAuthCallback {
   final int index;
   final MenuContentLeftFragment owner;

   AlexaAuthHandler(MenuContentLeftFragment owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onError(int code, Exception error) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.ihr_load_failed));
   }

   @Override
   public final void onResult(AmazonAuthInfo info) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      // With no handler, the result is dropped once the message is hidden, and no page opens.
      if(this.owner.handler != null) {
         this.owner.handler.post(new AlexaAuthNavigation(this, info));
      }
   }
}
