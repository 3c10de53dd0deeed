/*
 * Receives Rhapsody user info read from the device for the menu entry at index. Either outcome
 * logs and hides the progress message. A failure then shows a load-failed toast, while success
 * posts RhapsodyUserInfoNavigation to the owner's handler, which decides the page.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

final class RhapsodyUserInfoHandler implements UserInfoListener {
   final int index;
   final MenuContentLeftFragment owner;

   RhapsodyUserInfoHandler(MenuContentLeftFragment owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void onFailure() {
      Log.i("RHAPSODY", "从盒子获取用户信息失败！！！");
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.ihr_load_failed));
   }

   @Override
   public final void onSuccess(RhapsodyGetUserInfoItem userInfo) {
      Log.i("RHAPSODY", "从盒子获取用户信息成功！！！");
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      // When the owner has no handler, the info is discarded and no page opens.
      if(this.owner.handler != null) {
         this.owner.handler.post(new RhapsodyUserInfoNavigation(this, userInfo));
      }

   }
}
