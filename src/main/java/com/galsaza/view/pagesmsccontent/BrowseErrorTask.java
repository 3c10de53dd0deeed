/*
 * Runnable posted by BrowseCallback that gives a failure to the caller's delegate, printing the
 * stack trace first; a null delegate skips both.
 */
package com.galsaza.view.pagesmsccontent;

final class BrowseErrorTask
  implements Runnable
{
  final BrowseCallback owner;
  final Throwable error;

  BrowseErrorTask(BrowseCallback owner, Throwable error)
  {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run()
  {
    if (this.owner.delegate != null)
    {
      this.error.printStackTrace();
      this.owner.delegate.onError(this.error);
    }
  }
}
