/*
 * Next button on the network screen. It reads the typed password, treating missing text as an
 * empty string, and stores it under the current device's SSID in the fragment's password store. It
 * then calls savePasswordAndContinue with that device and the fragment's activity. Nothing happens
 * when LinkDeviceAddActivity has no current device.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.text.Editable;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class NextClickListener implements View.OnClickListener {
   final ChooseNetworkFragment fragment;

   NextClickListener(ChooseNetworkFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      if(LinkDeviceAddActivity.currentDevice != null) {
         String password = "";
         Editable text = this.fragment.passwordInput.getText();
         if(text != null) {
            password = text.toString();
         }

         if(LinkDeviceAddActivity.currentDevice != null) {
            this.fragment.savedPasswordStore.putValue(LinkDeviceAddActivity.currentDevice.ssid, password);
         }

         this.fragment.savePasswordAndContinue(LinkDeviceAddActivity.currentDevice, this.fragment.activity);
      }

   }
}
