/*
 * Finishes the access-point connect activity when clicked, with no other work on the click.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final DeviceConnectAPActivity activity;

   CloseClickListener(DeviceConnectAPActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
