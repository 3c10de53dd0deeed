/*
 * Runs on the looper it is given, which LinkNetworkFragment sets to the main one. Any message,
 * whatever it holds, clears the fragment's connecting flag and stops its pull-to-refresh spinner.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class UiRefreshHandler extends Handler {
   final LinkNetworkFragment fragment;
   UiRefreshHandler(LinkNetworkFragment fragment, Looper looper) {
      super(looper);
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message message) {
      super.handleMessage(message);
      this.fragment.connecting = false;
      if(this.fragment.refreshLayout != null) {
         this.fragment.refreshLayout.setRefreshing(false);
      }

   }
}
