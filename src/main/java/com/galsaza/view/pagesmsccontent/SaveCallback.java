/*
 * Wraps a caller's ResultCallback for saveToPlaylist so the outcome reaches the caller by a post
 * to handler2. Both paths first clear every pending handler2 task, which also cancels delayed
 * wait-message tasks. With a null handler2 the result is dropped and the delegate is never called.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class SaveCallback
  implements ResultCallback
{
  final MusicSelectFragment owner;
  final ResultCallback delegate;

  SaveCallback(MusicSelectFragment owner, ResultCallback delegate)
  {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public final void onError(Throwable error)
  {
    if (this.owner.handler2 != null)
    {
      this.owner.handler2.removeCallbacksAndMessages(null);
      this.owner.handler2.post(new SaveErrorTask(this, error));
    }
  }

  @Override
  public final void onSuccess(Map map)
  {
    if (this.owner.handler2 != null)
    {
      this.owner.handler2.removeCallbacksAndMessages(null);
      this.owner.handler2.post(new SaveSuccessTask(this, map));
    }
  }
}
