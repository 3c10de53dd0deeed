/*
 * Starts a link attempt for LinkConfigFragment. It cancels any previous uiTimer, sends an SSDP
 * search, and starts a new timer that runs SmartLinkTimerTask every second from now. It then
 * clears the deviceFound flag. When LinkConfigFragment.smartLink is set, it picks one of two map
 * callbacks by a RuntimeConfig flag and passes smartLink the callback, then the typed password.
 * Both callbacks forward found devices to DeviceSetupObservable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.ixbenix.util.DebugLog;

import config.RuntimeConfig;

import java.util.Timer;

final class SmartLinkStarter implements Runnable {
   final LinkConfigFragment fragment;

   @Override
   public final void run() {
      // Cancelling first keeps a repeated start from leaving an older timer polling alongside the
      // new one.
      if(this.fragment.uiTimer != null) {
         this.fragment.uiTimer.cancel();
      }
      DebugLog.logDeasylink("开始发 ssdp:easylink");
      LinkConfigFragment.sendSsdpSearch();
      this.fragment.uiTimer = new Timer();
      // The link's time starts before the first poll, which checks it.
      this.fragment.startTime = System.currentTimeMillis();
      this.fragment.uiTimer.scheduleAtFixedRate(new SmartLinkTimerTask(this), 0L, 1000L);
      this.fragment.deviceFound.set(false);
      String password = this.fragment.passwordEdit.getText().toString();
      com.androidwiimusdk.library.smartlinkver2.g.reset();
      if(LinkConfigFragment.smartLink != null) {
          if (RuntimeConfig.useAlibabaLink) {
              com.androidwiimusdk.library.smartlinkver2.e.a = com.androidwiimusdk.library.smartlinkver2.a.a.e.ALIBABA;
              LinkConfigFragment.smartLink.a(new AlibabaMapCallback(this));
          } else {
              com.androidwiimusdk.library.smartlinkver2.e.a = com.androidwiimusdk.library.smartlinkver2.a.a.e.MAINMUZO;
              LinkConfigFragment.smartLink.a(new MainMuzoMapCallback(this));
          }

         DebugLog.logDeasylink("开始发密码");
         LinkConfigFragment.smartLink.a(password);
      }

   }

   SmartLinkStarter(LinkConfigFragment fragment) {
      this.fragment = fragment;
   }
}
