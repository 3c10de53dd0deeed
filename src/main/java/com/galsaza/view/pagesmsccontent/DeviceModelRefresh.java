/*
 * Runs with the USB and MMC presence flags, rewrites the active device's model string when that
 * storage is missing, then notifies MenuModel so the local-music bars refresh. The notification
 * fires even when there is no active device.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;

final class DeviceModelRefresh implements Runnable {
   final boolean mmcPresent;
   final MenuContentLeftFragment owner;
   final boolean usbPresent;

   DeviceModelRefresh(MenuContentLeftFragment owner, boolean usbPresent, boolean mmcPresent) {
      this.owner = owner;
      this.usbPresent = usbPresent;
      this.mmcPresent = mmcPresent;
   }

   @Override
   public final void run() {
      DeviceItem device = WAApplication.instance.activeDevice;
      if(device != null) {
         boolean present;
         if(device != null && device.online) {
            present = this.usbPresent;
            if(!present) {
               device.deviceModel = "AXX+USB+FFF";
            }
         }

         // This check is independent of the online one. A device that is online and selected, with
         // neither USB nor MMC, ends with the MMC string, which overwrites the USB one.
         if(device != null && device.selected) {
            present = this.mmcPresent;
            if(!present) {
               device.deviceModel = "AXX+MMC+FFF";
            }
         }
      }

      MenuModel.getInstance().notifyLocMusicBars();
   }
}
