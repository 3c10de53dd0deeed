/*
 * Shows a long load-failed toast after a Qobuz user info error. It is posted by
 * QobuzUserInfoHandler and reads the owner's resources field, which must be set.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class QobuzUserInfoErrorRunnable implements Runnable {
   final QobuzUserInfoHandler handler;

   QobuzUserInfoErrorRunnable(QobuzUserInfoHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      WAApplication.instance.showLongToast(this.handler.owner.getActivity(), this.handler.owner.resources.getString(R.string.load_fail));
   }
}
