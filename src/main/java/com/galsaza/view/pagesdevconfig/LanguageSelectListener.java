/*
 * Maps the row picked in the language dialog to a locale tag and passes it to applyDeviceSetting.
 * Index 0 gives en-US, 1 gives en-GB and 2 gives de-DE; any other index is ignored.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.view.dialog.AlexaLanguageListener;

final class LanguageSelectListener implements AlexaLanguageListener {
   final AboutDeviceActivity activity;

   LanguageSelectListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLanguageSelected(int index) {
      switch(index) {
      case 0:
         AboutDeviceActivity.applyDeviceSetting(this.activity, "en-US");
         return;
      case 1:
         AboutDeviceActivity.applyDeviceSetting(this.activity, "en-GB");
         return;
      case 2:
         AboutDeviceActivity.applyDeviceSetting(this.activity, "de-DE");
         return;
      default:
      }
   }
}
