/*
 * Opens the Qobuz page for a user info result. A message of "not login" gives QobuzLoginFragment.
 * Anything else counts as logged in: the user is cached through UserCache and QobuzMainFragment
 * opens. There is no case without a page, so the menu selection, timeout post, history clearing
 * and pager refresh always run.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.model.data.Genre;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzLoginFragment;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzMainFragment;

final class QobuzUserInfoNavigation implements Runnable {
   final QobuzUserInfoHandler handler;
   final Genre user;

   QobuzUserInfoNavigation(QobuzUserInfoHandler handler, Genre user) {
      this.handler = handler;
      this.user = user;
   }

   @Override
   public final void run() {
      BaseChartsFragment fragment;
      // message must be non-null here, since equals is called on it.
      if(this.user.message.equals("not login")) {
         fragment = new QobuzLoginFragment();
      } else {
         fragment = new QobuzMainFragment();
         UserCache.getInstance();
         UserCache.saveForCurrentUser(this.user);
      }

      MenuContentLeftFragment.selectItem(this.handler.owner, this.handler.index);
      this.handler.owner.handler.postDelayed(this.handler.owner.timeoutRunnable, 0L);
      FragmentNavigator.clearBackStack(this.handler.owner.getActivity());
      BottomPlayFragment.clearContentFragment(this.handler.owner.getActivity());
      this.handler.owner.updateContentPager();
      if((FragmentActivity)this.handler.owner.activity != null && ((FragmentActivity)this.handler.owner.activity).findViewById(R.id.vfrag) != null) {
         FragmentNavigator.replaceFragment((FragmentActivity)this.handler.owner.activity, R.id.vfrag, fragment, false);
      }

   }
}
