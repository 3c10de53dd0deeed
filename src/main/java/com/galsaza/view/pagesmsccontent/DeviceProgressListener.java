/*
 * Forwards a progress bar's values to DeviceLoserFragmentActivity.applyVolume, passing false while
 * the value is changing and true once it has changed. Both callbacks always return true.
 */
package com.galsaza.view.pagesmsccontent;

import com.views.view.progress.ProgressChangeListener;

final class DeviceProgressListener implements ProgressChangeListener {
   final DeviceLoserFragmentActivity activity;

   DeviceProgressListener(DeviceLoserFragmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onProgressChanging(int progress) {
      DeviceLoserFragmentActivity.applyVolume(progress, false);
      return true;
   }

   @Override
   public final boolean onProgressChanged(int progress) {
      DeviceLoserFragmentActivity.applyVolume(progress, true);
      return true;
   }
}
