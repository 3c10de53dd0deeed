package com.galsaza.view.pagesmsccenter;

/**
 * Refreshes the fragment's controls whenever it is posted.
 */
final class VisibleRefreshRunnable implements Runnable
{
  final PlayControlFragment2 owner;
  
  @Override
  public final void run()
  {
    owner.refreshControls();
  }
  
  VisibleRefreshRunnable(PlayControlFragment2 fragment) {
      this.owner = fragment;
   }
   
}
