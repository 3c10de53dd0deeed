/*
 * Passes each map given to it straight to the shared DeviceSetupObservable instance as a
 * found-device notification, and keeps the SmartLinkStarter that created it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import java.util.Map;

final class MainMuzoMapCallback implements com.androidwiimusdk.library.smartlinkver2.i {
   final SmartLinkStarter fragment;

   MainMuzoMapCallback(SmartLinkStarter starter) {
      this.fragment = starter;
   }

   @Override
   public final void a(Map map) {
      org.teleal.cling.android.DeviceSetupObservable.getInstance().notifyDeviceFound(map);
   }
}
