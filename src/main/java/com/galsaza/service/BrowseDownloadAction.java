package com.galsaza.service;

import com.galsaza.utils.AppLog;

import org.teleal.cling.model.meta.Service;

/**
 * Runs the superclass action with s and reports the outcome to callback once the superclass has
 * handled it.
 */
final class BrowseDownloadAction extends org.teleal.cling.support.c.a.d.BrowseDownloadTaskCallback {
   final PlayQueueController device;
   final ActionCallback callback;

   BrowseDownloadAction(PlayQueueController controller, Service service, String s, ActionCallback actioncallback) {
      super(service, s);
      device = controller;
      callback = actioncallback;
   }

   @Override
   public final void a(org.teleal.cling.model.a.d actioninvocation) {
      super.a(actioninvocation);
      AppLog.log("BrowseDownloadTask", "BrowseDownloadTask Success");
      callback.onResult(actioninvocation);
   }

   @Override
   public final void a(org.teleal.cling.model.a.d actioninvocation, org.teleal.cling.model.c.l upnpresponse, String s) {
      super.a(actioninvocation, upnpresponse, s);
      AppLog.log("BrowseDownloadTask", "BrowseDownloadTask Failed");
      new Exception(s);
      // The error text s is not passed on. The caller only gets onFailure.
      callback.onFailure();
   }
}
