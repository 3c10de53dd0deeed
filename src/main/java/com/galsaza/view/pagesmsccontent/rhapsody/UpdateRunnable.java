/*
 * Runnable that calls dismissDialogs on the stored fragment each time it runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class UpdateRunnable
  implements Runnable
{
  
  final RhapsodyContentFragment fragment;
  
  UpdateRunnable(final RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void run()
  {
    fragment.dismissDialogs();
  }
}
