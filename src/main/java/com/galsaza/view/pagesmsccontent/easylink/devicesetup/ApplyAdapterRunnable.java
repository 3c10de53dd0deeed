/*
 * Runs on the UI thread after the list is built: attaches the new adapter to the network list
 * first, then lets the fragment select the target network.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

final class ApplyAdapterRunnable implements Runnable {
   final ApListPopulateRunnable task;

   ApplyAdapterRunnable(ApListPopulateRunnable task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.fragment.networkList.setAdapter(this.task.fragment.adapter);
      this.task.fragment.selectTargetNetwork();
   }
}
