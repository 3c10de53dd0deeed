/*
 * On reload, opens the about-device page's window dialog, the same dialog that menu type 10 opens.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.adapter.ReloadCallback;

final class RefreshListener implements ReloadCallback {
   final AboutDeviceActivity activity;

   RefreshListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReload() {
      this.activity.showWindowDialog();
   }
}
