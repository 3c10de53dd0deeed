package com.galsaza.view.pagesmsccenter;

/**
 * Refreshes the fragment's controls whenever it is posted.
 */
final class RefreshRunnable2 implements Runnable
{
  final PlayControlFragment2 owner;
  
  @Override
  public final void run()
  {
    owner.refreshControls();
  }
  
  RefreshRunnable2(PlayControlFragment2 fragment) {
      this.owner = fragment;
   }
   
}
