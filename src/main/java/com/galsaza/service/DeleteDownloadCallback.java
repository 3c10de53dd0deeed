/*
 * Turns a finished delete-download action into the fixed success text "Delete Download Task
 * Success." and forwards failures to the same string listener.
 */
package com.galsaza.service;

import org.teleal.cling.model.action.ActionInvocation;

final class DeleteDownloadCallback implements ActionCallback {
   final StringCallback listener;
	
   DeleteDownloadCallback(final StringCallback listener) {
	   this.listener = listener;
	}
	
   @Override
   public final void onResult(final ActionInvocation result) {
      // Success depends only on onResult being called; no output of the action is checked.
      this.listener.onSuccess("Delete Download Task Success.");
      return;
   }

   @Override
   public final void onFailure() {
      this.listener.onFailure();
   }
}
