/*
 * Handles the playFromRadio result that follows a successful setPlayRange. It reaches the fragment
 * and the media item through two owner links: first QueueRetryCallback, then PlayQueueCallback.
 * Either outcome first calls showMessageOnUi with false and no message, then shows next_to_play_
 * with the track title on success or txt_msg_append_failed on error.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.Map;

final class QueueRetryResultCallback
  implements com.galsaza.service.callback.ResultCallback
{
  
  final QueueRetryCallback owner;
  
  QueueRetryResultCallback(final QueueRetryCallback bi)
  {
    owner = bi;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    WAApplication.instance.showMessageOnUi(owner.owner.fragment.getActivity(), false, null);
    WAApplication.instance.showToast(owner.owner.fragment.getActivity(), owner.owner.fragment.getString(R.string.txt_msg_append_failed));
  }
  
  @Override
  public final void onSuccess(Map map)
  {
    WAApplication.instance.showMessageOnUi(owner.owner.fragment.getActivity(), false, null);
    String s = String.format(WAApplication.instance.getResources().getString(R.string.next_to_play_), new Object[] {
        owner.owner.item.trackItem.title
    });
    WAApplication.instance.showToast(owner.owner.fragment.getActivity(), s);
  }
}
