/*
 * Chooses the Deezer page from the id field of the user info. "Auto_Define" saves the login
 * through DeezerAccount and opens DeezerFragment, and "not login" opens DeezerLoginFragment. A
 * chosen page selects the menu entry, posts the owner's timeout task, refreshes the pager and
 * replaces the container content.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.view.pagesmsccontent.deezer.DeezerFragment;
import com.galsaza.view.pagesmsccontent.deezer.DeezerLoginFragment;
import com.galsaza.view.pagesmsccontent.deezer.TrackListFragment;

final class DeezerUserInfoNavigation implements Runnable {
   final DeezerUserInfoHandler handler;
   final DeezerGetUserInfoItem userInfo;

   DeezerUserInfoNavigation(DeezerUserInfoHandler handler, DeezerGetUserInfoItem userInfo) {
      this.handler = handler;
      this.userInfo = userInfo;
   }

   @Override
   public final void run() {
      TrackListFragment fragment = null;
      if(this.userInfo.id.equals("Auto_Define")) {
         Log.i("Deezer", "盒子已经有Deezer用户登录！！！      msg: " + this.userInfo.toString());
         DeezerAccount.getInstance();
         DeezerAccount.saveLoginInfo(this.userInfo);
         fragment = new DeezerFragment();
      } else if(this.userInfo.id.equals("action timeout")) {
         Log.i("Deezer", "用户登录超时！！！");
      } else if(this.userInfo.id.equals("not login")) {
         Log.i("Deezer", "盒子没有Deezer用户登录！！！");
         fragment = new DeezerLoginFragment();
      }

      if(fragment != null) {
         MenuContentLeftFragment.selectItem(this.handler.owner, this.handler.index);
         this.handler.owner.handler.postDelayed(this.handler.owner.timeoutRunnable, 0L);
         this.handler.owner.updateContentPager();
         // Replacement needs an attached activity whose layout contains the container. Otherwise
         // the menu state changes but the page does not.
         if((FragmentActivity)this.handler.owner.activity != null && ((FragmentActivity)this.handler.owner.activity).findViewById(R.id.vfrag) != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.handler.owner.activity, R.id.vfrag, fragment, false);
         }
      }

   }
}
