/*
 * Receives iHeartRadio user info read from the device for the menu entry at index. It keeps the
 * PlayerStatus so the navigation step can read its uuid. Either outcome logs and hides the
 * progress message. A failure adds a load-failed toast, while success posts
 * IHeartUserInfoNavigation to the owner's handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;

final class IHeartUserInfoHandler implements IHeartUserInfoListener {
   /**
    * Source of the uuid under which a logged-in user's info is stored.
    */
   final PlayerStatus device;
   final int index;
   final MenuContentLeftFragment owner;

   IHeartUserInfoHandler(MenuContentLeftFragment owner, PlayerStatus device, int index) {
      this.owner = owner;
      this.device = device;
      this.index = index;
   }

   @Override
   public final void onFailure() {
      Log.i("IHEART_NEW", "从盒子获取用户信息失败！！！");
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.ihr_load_failed));
   }

   @Override
   public final void onSuccess(DeviceAlarm userInfo) {
      Log.i("IHEART_NEW", "从盒子获取用户信息成功！！！");
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      if(this.owner.handler != null) {
         this.owner.handler.post(new IHeartUserInfoNavigation(this, userInfo));
      }

   }
}
