package com.galsaza.service;

import com.galsaza.model.DeviceProperty;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * Parses the "Status" entry of a status response as JSON into a DeviceProperty. It installs that
 * property as the device status of the controller owned by the given PlayInfoCallback. Errors are
 * ignored.
 */
final class DeviceStatusCallback implements ResultCallback {
   final PlayInfoCallback parent;

   DeviceStatusCallback(PlayInfoCallback playinfocallback) {
      parent = playinfocallback;
   }

   @Override
   public final void onSuccess(Map map) {
      // When the key is absent, the existing devStatus object stays in place.
      if (map.containsKey("Status")) {
         DeviceProperty deviceproperty = DeviceProperty.parseJson(map.get("Status").toString());
         // Replaces the whole devStatus object. Fields PlayInfoCallback set on the old one, such
         // as versionUpdate, hold only what the parsed property carries.
         parent.device.deviceInfo.devStatus = deviceproperty;
      }
   }

   @Override
   public final void onError(Throwable throwable) {
   }
}
