/*
 * Timer task that waits for the device to reappear after a Wi-Fi rollback. Each run counts an
 * attempt; while under the limit it shows a progress message and searches the master devices from
 * UpnpDeviceManager for one whose SSID, with quotes stripped, matches the fragment's current
 * device. On a match, that device becomes the selected device, the task cancels itself, clears the
 * message, may open alias setup, and finishes the activity. At the limit the task cancels itself
 * and shows a rollback-failure toast.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.app.Activity;
import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;

import java.util.Iterator;
import java.util.TimerTask;

final class RollbackTask extends TimerTask {
   final RollbackTimer timer;

   RollbackTask(RollbackTimer timer) {
      this.timer = timer;
   }

   @Override
   public final void run() {
      // With maxAttempts at 5, runs with counts 1 to 4 search and the fifth run gives up; the
      // counter is atomic because it is bumped on the timer thread.
      if(this.timer.attempts.addAndGet(1) < this.timer.maxAttempts) {
         WAApplication app = WAApplication.instance;
         Activity activity = this.timer.fragment.getActivity();
         String message = app.getString(R.string.ezlink_config_check_alias);
         app.showMessageOnUi(activity, true, message);
         DeviceItem previousDevice = WAApplication.instance.selectedDevice;
         Iterator devices = UpnpDeviceManager.getInstance().getMasterDevices().iterator();

         boolean found;
         // Devices that are null or whose SSID differs are skipped. The first match becomes the
         // selected device and ends the loop, so later matches are never checked.
         while(true) {
            if(devices.hasNext()) {
               DeviceItem device = (DeviceItem)devices.next();
               if(device == null || (!WAApplication.stripQuotes(device.ssid).equals(WAApplication.stripQuotes(this.timer.fragment.currentDevice.ssid)))) {
                  continue;
               }

               WAApplication.instance.selectedDevice = device;
               found = true;
               break;
            }

            found = false;
            break;
         }

         if(found) {
            // Cancelling first stops the timer from running this task again after the activity
            // finishes.
            this.cancel();
            WAApplication application = WAApplication.instance;
            Activity fragmentActivity = this.timer.fragment.getActivity();
            application.showMessageOnUi(fragmentActivity, false, (String)null);
            DeviceItem selected = WAApplication.instance.selectedDevice;
            // a device without its own name yet is sent to alias setup first
            if(selected != null && (selected.ssid.equals(selected.name) || selected.name.trim().length() == 0)) {
               this.timer.fragment.startActivity(new Intent(this.timer.fragment.getActivity(), AliasSettingActivity.class));
            }

            // The activity finishes whether or not alias setup was started.
            this.timer.fragment.getActivity().finish();
         }
      } else {
         // Past the limit, the task is cancelled so no further checks run, then the message is
         // cleared before the failure toast.
         this.cancel();
         WAApplication app = WAApplication.instance;
         Activity activity = this.timer.fragment.getActivity();
         app.showMessageOnUi(activity, false, (String)null);
         WAApplication application = WAApplication.instance;
         activity = this.timer.fragment.getActivity();
         String message = application.getString(R.string.ezlink_config_wifi_rollback_failure);
         application.showToast(activity, message);
      }

   }
}
