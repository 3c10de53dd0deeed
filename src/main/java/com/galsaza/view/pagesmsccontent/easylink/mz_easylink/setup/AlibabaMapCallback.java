/*
 * Passes each map given to it straight to the shared DeviceSetupObservable instance as a
 * found-device notification, and keeps the SmartLinkStarter that created it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import java.util.Map;

final class AlibabaMapCallback implements com.androidwiimusdk.library.smartlinkver2.j {
   final SmartLinkStarter fragment;

   AlibabaMapCallback(SmartLinkStarter starter) {
      this.fragment = starter;
   }

   @Override
   public final void a(Map map) {
      org.teleal.cling.android.DeviceSetupObservable.getInstance().notifyDeviceFound(map);
   }
}
