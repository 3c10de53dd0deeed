/*
 * Picks the iHeartRadio page from the msg field. "Auto_Define" copies name, session, profile and
 * custom radio into a new DeviceAlarm, stores it under the device uuid and opens
 * IHeartMainFragment, while "not login" and "action timeout" both open IHeartIndexFragment. With a
 * page chosen, it selects the menu entry, posts the timeout task, clears the back stack and bottom
 * content, refreshes the pager and replaces the container.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.view.pagesmsccontent.iheart.IHeartIndexFragment;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

final class IHeartUserInfoNavigation implements Runnable {
   final DeviceAlarm alarm;
   final IHeartUserInfoHandler handler;

   IHeartUserInfoNavigation(IHeartUserInfoHandler handler, DeviceAlarm alarm) {
      this.handler = handler;
      this.alarm = alarm;
   }

   @Override
   public final void run() {
      IHeartBaseFragment fragment = null;
      if(this.alarm.msg.equals("Auto_Define")) {
         Log.i("IHEART_NEW", "盒子已经有iHeartRadio用户登录！！！      msg: " + this.alarm.msg + "  customRadio: " + this.alarm.customRadio + ", name: " + this.alarm.name + ", sessionId: " + this.alarm.sessionId + ", profileId: " + this.alarm.profileId);
         String uuid = this.handler.device.getUuid();
         // Only the four login fields are copied, so the stored record's msg stays at its default.
         DeviceAlarm userInfo = new DeviceAlarm();
         userInfo.name = this.alarm.name;
         userInfo.sessionId = this.alarm.sessionId;
         userInfo.profileId = this.alarm.profileId;
         userInfo.customRadio = this.alarm.customRadio;
         IHeartUserStore.getInstance();
         IHeartUserStore.saveUserInfo(userInfo, uuid);
         fragment = new IHeartMainFragment();
      } else if(this.alarm.msg.equals("not login")) {
         Log.i("IHEART_NEW", "盒子没有iHeartRadio用户登录！！！");
         fragment = new IHeartIndexFragment();
      } else if(this.alarm.msg.equals("action timeout")) {
         Log.i("IHEART_NEW", "用户登录超时！！！");
         fragment = new IHeartIndexFragment();
      }

      if(fragment != null) {
         MenuContentLeftFragment.selectItem(this.handler.owner, this.handler.index);
         this.handler.owner.handler.postDelayed(this.handler.owner.timeoutRunnable, 0L);
         // Clearing happens only when a page was chosen, so an unknown msg keeps the current
         // history.
         FragmentNavigator.clearBackStack(this.handler.owner.getActivity());
         BottomPlayFragment.clearContentFragment(this.handler.owner.getActivity());
         this.handler.owner.updateContentPager();
         if((FragmentActivity)this.handler.owner.activity != null && ((FragmentActivity)this.handler.owner.activity).findViewById(R.id.vfrag) != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.handler.owner.activity, R.id.vfrag, fragment, false);
         }
      }

   }
}
