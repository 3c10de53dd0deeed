/*
 * Runs on the owner's handler after an Alexa authorization result and picks a page from its
 * status: "login" yields AlexaLogoutFragment and "not login" yields AlexaReadyInfoFragment, each
 * given the active device and the container id. Once a page is chosen, it selects the menu entry,
 * posts the owner's timeout task, refreshes the pager, shows the footer, hides the header and
 * swaps the page into the container.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaHeaderFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaLogoutFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;

final class AlexaAuthNavigation implements Runnable {
   final AlexaAuthHandler handler;
   final AmazonAuthInfo info;

   AlexaAuthNavigation(AlexaAuthHandler handler, AmazonAuthInfo info) {
      this.handler = handler;
      this.info = info;
   }

   @Override
   public final void run() {
      AlexaHeaderFragment fragment = null;
      AlexaDeviceState state;
      // Any other status leaves fragment null, so nothing below runs. Because equals is called on
      // status, status must be non-null.
      if(this.info.status.equals("login")) {
         fragment = new AlexaLogoutFragment();
         state = new AlexaDeviceState();
         state.device = WAApplication.instance.activeDevice;
         state.mode = R.id.vfrag;
         ((AlexaLogoutFragment)fragment).setDeviceInfo(state);
      } else if(this.info.status.equals("not login")) {
         fragment = new AlexaReadyInfoFragment();
         state = new AlexaDeviceState();
         state.device = WAApplication.instance.activeDevice;
         state.mode = R.id.vfrag;
         ((AlexaReadyInfoFragment)fragment).setDeviceInfo(state);
      }

      if(fragment != null) {
         MenuContentLeftFragment.selectItem(this.handler.owner, this.handler.index);
         // A zero delay queues the timeout task on the handler, so it runs after this run returns
         // rather than inline.
         this.handler.owner.handler.postDelayed(this.handler.owner.timeoutRunnable, 0L);
         this.handler.owner.updateContentPager();
         BottomPlayFragment.setFooterVisible(true);
         BottomPlayFragment.hideHeader();
         // The swap happens only while an activity is attached and its layout holds the container
         // view.
         if((FragmentActivity)this.handler.owner.activity != null && ((FragmentActivity)this.handler.owner.activity).findViewById(R.id.vfrag) != null) {
            FragmentNavigator.replaceFragment((FragmentActivity)this.handler.owner.activity, R.id.vfrag, fragment, false);
         }
      }

   }
}
