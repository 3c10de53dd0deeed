/*
 * Reports any completed delete action to a string listener as the fixed text "Delete Success", and
 * passes failures through unchanged.
 */
package com.galsaza.service;

import org.teleal.cling.model.action.ActionInvocation;

final class DeleteCallback implements ActionCallback {
   final StringCallback listener;
	
   DeleteCallback(final StringCallback listener) {
	   this.listener = listener;
	}
	
   @Override
   public final void onResult(final ActionInvocation result) {
	   // The invocation's outputs are not read, so any reply that reaches onResult counts as
	   // success.
	   this.listener.onSuccess("Delete Success");
      return;
   }

   @Override
   public final void onFailure() {
	   this.listener.onFailure();
   }
}
