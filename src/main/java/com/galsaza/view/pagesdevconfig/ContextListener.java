/*
 * Marks an about-device activity as a FirmwareUpdateMarker and holds that same object both as its
 * own type and as a plain Activity.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;

import com.galsaza.action.firmware.FirmwareUpdateMarker;

final class ContextListener implements FirmwareUpdateMarker {
   final AboutDeviceActivity aboutActivity;
   final Activity activity;

   ContextListener(AboutDeviceActivity aboutActivity) {
      this.aboutActivity = aboutActivity;
      this.activity = this.aboutActivity;
   }

}
