/*
 * Runs a media browse through the library callback and reports back to an ActionCallback. On
 * success the callback gets the finished invocation. On failure it gets a bare onFailure with no
 * reason or response. A log line is written before the callback runs in each case.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.c.a.d.BrowseMediaCallback;

final class BrowseMediaAction extends BrowseMediaCallback {
   final PlayQueueController device;
   final ActionCallback callback;

   BrowseMediaAction(PlayQueueController controller, Service service, String objectId, String browseFlag, String filter, String sortCriteria, int startIndex, ActionCallback actioncallback) {
      // The five browse arguments go to the superclass unchanged; this class stores only the
      // controller and the callback.
      super(service, objectId, browseFlag, filter, sortCriteria, startIndex);
      device = controller;
      callback = actioncallback;
   }

   @Override
   public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
      super.success(actioninvocation);
      AppLog.log("BrowseMedia", "BrowseMedia Action Success");
      // Runs only after super.success returns, so anything the superclass does with the invocation
      // has already happened when the callback reads it.
      callback.onResult(actioninvocation);
   }

   @Override
   public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
      super.failure(actioninvocation, upnpresponse, s);
      com.galsaza.utils.AppLog.log("BrowseMedia", "BrowseMedia Action Failed");
      new Throwable("BrowseMedia failed.");
      callback.onFailure();
   }
}
