/*
 * Handles the back button on the about-device page: it finishes the activity, then sets no enter
 * animation and push_right_out as the exit animation.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.MusicMecca.R;

final class BackClickListener implements View.OnClickListener {
   final AboutDeviceActivity activity;

   BackClickListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // finish
      this.activity.finish();
      // exit animation
      this.activity.overridePendingTransition(0, R.anim.push_right_out);
   }
}
