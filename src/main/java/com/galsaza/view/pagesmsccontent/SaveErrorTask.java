/*
 * Runnable posted by SaveCallback that prints the failure's stack trace and hands it to the
 * caller's delegate; a null delegate skips both.
 */
package com.galsaza.view.pagesmsccontent;

final class SaveErrorTask
  implements Runnable
{
  final SaveCallback owner;
  final Throwable error;

  SaveErrorTask(SaveCallback owner, Throwable error)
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
