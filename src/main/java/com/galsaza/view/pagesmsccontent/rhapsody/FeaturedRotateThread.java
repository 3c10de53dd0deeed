/*
 * Background thread that cycles the featured banner through the first three detail entries, five
 * seconds each. Each step stores the chosen entry on the fragment and posts a
 * FeaturedUpdateRunnable to draw it, and stopRotation ends the loop.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class FeaturedRotateThread extends Thread {

  FeaturedRotateThread(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
    running = true;
  }

  public final void stopRotation() {
    running = false;
  }

  @Override
  public final void run() {
    super.run();
    int i = 0;
    while (running)  {
      if (fragment.detailModels != null) {
        // With i at 0, 1, 2, 3 and 4, i % 3 picks entries 0, 1, 2, 0 and 1.
        fragment.detailModel = fragment.detailModels.get(i % 3);
        fragment.handler.post(new FeaturedUpdateRunnable(this));
        try {
          sleep(5000L);
        } catch (InterruptedException interruptedexception) {
          interruptedexception.printStackTrace();
        }
        i++;
      }
    }
  }
  
  final MusicListFragment fragment;
  /**
   * Volatile, so the loop sees a stop requested from another thread.
   */
  private volatile boolean running;
}
