/*
 * Result handler for the playFromRadio call made when the track was not found in the queue. Both
 * outcomes first call showMessageOnUi with false and no message, then show a toast: next_to_play_
 * with the item's title on success, or txt_msg_append_failed on error.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.Map;

final class QueueAppendCallback
  implements com.galsaza.service.callback.ResultCallback
{
  
  final PlayQueueCallback owner;
  
  QueueAppendCallback(final PlayQueueCallback bg)
  {
    owner = bg;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    WAApplication.instance.showToast(owner.fragment.getActivity(), owner.fragment.getString(R.string.txt_msg_append_failed));
  }
  
  @Override
  public final void onSuccess(Map map)
  {
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    String s = String.format(WAApplication.instance.getResources().getString(R.string.next_to_play_), new Object[] {
        owner.item.trackItem.title
    });
    WAApplication.instance.showToast(owner.fragment.getActivity(), s);
  }
}
