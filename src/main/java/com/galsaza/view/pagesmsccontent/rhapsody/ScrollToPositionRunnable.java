/*
 * When run, smoothly scrolls the fragment's inner scroll view to the left edge at vertical offset
 * scrollY.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class ScrollToPositionRunnable
  implements Runnable
{
  
  final RhapsodyContentFragment fragment;
  
  ScrollToPositionRunnable(final RhapsodyContentFragment h)
  {
    fragment = h;
  }
  
  @Override
  public final void run()
  {
    fragment.scrollView.getRefreshableView().smoothScrollTo(0, fragment.scrollY);
  }
}
