/*
 * Receives the Qobuz user info for the menu entry at index. An error is logged with its message
 * and posts QobuzUserInfoErrorRunnable before the progress message is hidden. A result hides the
 * message, then posts QobuzUserInfoNavigation only when the owner has a handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.action.qobuz.ResultListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.Genre;

final class QobuzUserInfoHandler implements ResultListener {
   final int index;
   final MenuContentLeftFragment owner;

   QobuzUserInfoHandler(MenuContentLeftFragment owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onError(Throwable error) {
      Log.i("MUZO-UI", "getUserInfo: " + error.getMessage());
      // Unlike onResult, this post expects owner.handler to be set.
      this.owner.handler.post(new QobuzUserInfoErrorRunnable(this));
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
   }

   @Override
   public final void onResult(Genre user) {
      WAApplication.instance.showMessageOnUi((FragmentActivity)this.owner.activity, false, (String)null);
      if(this.owner.handler != null) {
         this.owner.handler.post(new QobuzUserInfoNavigation(this, user));
      }

   }
}
