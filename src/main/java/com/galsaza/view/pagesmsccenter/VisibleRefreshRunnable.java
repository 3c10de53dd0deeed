/*
 * When run, only calls the fragment's refreshControls, so a refresh can be posted to a handler or
 * run later.
 */
package com.galsaza.view.pagesmsccenter;

final class VisibleRefreshRunnable implements Runnable
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void run()
  {
    owner.refreshControls();
  }
  
  VisibleRefreshRunnable(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
