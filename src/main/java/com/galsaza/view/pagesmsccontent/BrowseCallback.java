/*
 * Wraps a caller's ResultCallback for browseContent so the outcome reaches the caller by a post to
 * the fragment's handler2. Both paths first clear every pending handler2 task, which also cancels
 * delayed wait-message tasks. When handler2 is null, the result is dropped and the delegate is
 * never called.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class BrowseCallback
  implements ResultCallback
{
  final MusicSelectFragment owner;
  final ResultCallback delegate;

  @Override
  public final void onError(Throwable error)
  {
    if (this.owner.handler2 != null)
    {
      this.owner.handler2.removeCallbacksAndMessages(null);
      this.owner.handler2.post(new BrowseErrorTask(this, error));
    }
  }

  @Override
  public final void onSuccess(Map map)
  {
    if (this.owner.handler2 != null)
    {
      this.owner.handler2.removeCallbacksAndMessages(null);
      this.owner.handler2.post(new BrowseSuccessTask(this, map));
    }
  }

  BrowseCallback(MusicSelectFragment owner, ResultCallback delegate)
  {
    this.owner = owner;
    this.delegate = delegate;
  }
}
