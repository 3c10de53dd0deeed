/*
 * Picks the Rhapsody page from the msg field. "Auto_Define" saves the login through LoginStore and
 * opens MusicListFragment, while "not login" and "action timeout" both open RhapsodyLoginFragment.
 * For a chosen page it selects the menu entry, posts the timeout task, refreshes the pager and
 * replaces the container. Unlike the iHeart and Qobuz flows, it does not clear the back stack.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.view.pagesmsccontent.rhapsody.MusicListFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyContentFragment;
import com.galsaza.view.pagesmsccontent.rhapsody.RhapsodyLoginFragment;

final class RhapsodyUserInfoNavigation implements Runnable {
   final RhapsodyUserInfoHandler handler;
   final RhapsodyGetUserInfoItem userInfo;

   RhapsodyUserInfoNavigation(RhapsodyUserInfoHandler handler, RhapsodyGetUserInfoItem userInfo) {
      this.handler = handler;
      this.userInfo = userInfo;
   }

   @Override
   public final void run() {
      RhapsodyContentFragment fragment = null;
      if(this.userInfo.msg.equals("Auto_Define")) {
         Log.i("RHAPSODY", "盒子已经有RHAPSODY用户登录！！！      msg: " + this.userInfo.toString());
         LoginStore.getInstance();
         LoginStore.saveCurrentLoginInfo(this.userInfo);
         fragment = new MusicListFragment();
      } else if(this.userInfo.msg.equals("not login")) {
         Log.i("RHAPSODY", "盒子没有RHAPSODY用户登录！！！");
         fragment = new RhapsodyLoginFragment();
      } else if(this.userInfo.msg.equals("action timeout")) {
         Log.i("RHAPSODY", "用户登录超时！！！");
         fragment = new RhapsodyLoginFragment();
      }

      // An unknown msg leaves fragment null, so the menu selection and the current page stay as
      // they were.
      if(fragment != null) {
         MenuContentLeftFragment.selectItem(this.handler.owner, this.handler.index);
         this.handler.owner.handler.postDelayed(this.handler.owner.timeoutRunnable, 0L);
         this.handler.owner.updateContentPager();
         // Without an attached activity or a container in its layout, the menu changes but the
         // page does not.
         if((FragmentActivity)this.handler.owner.activity != null && ((FragmentActivity)this.handler.owner.activity).findViewById(R.id.vfrag) != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.handler.owner.activity, R.id.vfrag, fragment, false);
         }
      }

   }
}
