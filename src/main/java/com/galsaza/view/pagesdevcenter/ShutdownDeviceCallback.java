/*
 * Result listener for a shutdown request. Both outcomes are logged under one tag and shown as a
 * toast: feedback_txt_012 on failure and successfully_set on success.
 */
package com.galsaza.view.pagesdevcenter;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ResultListener;
import com.galsaza.app.WAApplication;

final class ShutdownDeviceCallback implements ResultListener {
  final ShutdownDeviceActivity activity;

  ShutdownDeviceCallback(ShutdownDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Throwable error) {
    Log.i("makeDeviceShutdownAt", "onSuccess: " + error.getMessage());
    WAApplication.instance.showToast(this.activity, this.activity.resources.getString(R.string.feedback_txt_012));
  }

  @Override
  public final void onSuccess(String result) {
    Log.i("makeDeviceShutdownAt", "onSuccess: " + result);
    WAApplication.instance.showToast(this.activity, this.activity.resources.getString(R.string.successfully_set));
  }
}
