/*
 * Receives the user info requested after a successful login. A failure logs, shows a load-failed
 * toast and hides the loading message. A success hands the info to UserInfoPostTask through the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

final class UserInfoCallback
  implements UserInfoListener
{
  final RhapsodyLoginFragment owner;

  UserInfoCallback(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onFailure()
  {
    Log.i("RHAPSODY", "从盒子获取用户信息失败！！！");
    WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.ihr_load_failed));
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }

  @Override
  public final void onSuccess(RhapsodyGetUserInfoItem info)
  {
    // With no handler the info is dropped, and the loading message is left to HideLoadingTask.
    if (owner.handler != null)
      owner.handler.post(new UserInfoPostTask(this, info));
  }
}
