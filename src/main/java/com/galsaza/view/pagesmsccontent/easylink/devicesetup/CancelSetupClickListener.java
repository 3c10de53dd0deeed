/*
 * Cancel Setup button: removes the saved Wi-Fi configuration first, then lets the fragment either
 * leave or return to searching.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class CancelSetupClickListener implements View.OnClickListener {
   final DirectConnectFailedFragment fragment;

   CancelSetupClickListener(DirectConnectFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.deleteSavedWifiConfig();
      this.fragment.exitOrSearch();
   }
}
