/*
 * Wraps the library's browse-download-task callback so its outcome reaches an ActionCallback. On
 * either outcome the library's own handling runs first, then a log line, then onResult with the
 * invocation or onFailure. onFailure takes no arguments, so the failure reason string is not
 * passed on.
 */
package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

final class BrowseDownloadAction extends org.teleal.cling.support.c.a.d.BrowseDownloadTaskCallback {
   final PlayQueueController device;
   /**
    * Never null-checked, so a null callback makes both success and failure throw a
    * NullPointerException after the library handling has run.
    */
   final ActionCallback callback;

   BrowseDownloadAction(PlayQueueController controller, Service service, String s, ActionCallback actioncallback) {
      super(service, s);
      device = controller;
      callback = actioncallback;
   }

   @Override
   public final void success(org.teleal.cling.model.action.ActionInvocation actioninvocation) {
      super.success(actioninvocation);
      AppLog.log("BrowseDownloadTask", "BrowseDownloadTask Success");
      callback.onResult(actioninvocation);
   }

   @Override
   public final void failure(org.teleal.cling.model.action.ActionInvocation actioninvocation, org.teleal.cling.model.message.UpnpResponse upnpresponse, String s) {
      super.failure(actioninvocation, upnpresponse, s);
      AppLog.log("BrowseDownloadTask", "BrowseDownloadTask Failed");
      new Exception(s);
      callback.onFailure();
   }
}
