/*
 * Runnable posted by SaveCallback that passes the result map to the caller's delegate on
 * handler2's thread; nothing runs when the delegate is null.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

final class SaveSuccessTask
  implements Runnable
{
  final SaveCallback owner;
  final Map result;

  SaveSuccessTask(SaveCallback owner, Map result)
  {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.owner.delegate != null)
      this.owner.delegate.onSuccess(this.result);
  }
}
