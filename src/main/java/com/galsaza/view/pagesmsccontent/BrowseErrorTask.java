package com.galsaza.view.pagesmsccontent;

/**
 * Prints the trace and forwards the error, only when a delegate exists.
 */
final class BrowseErrorTask
  implements Runnable
{
  final BrowseCallback owner;
  final Throwable error;

  BrowseErrorTask(BrowseCallback paramBrowseCallback, Throwable paramThrowable)
  {
    this.owner = paramBrowseCallback;
    this.error = paramThrowable;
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
