/*
 * Posted by QueueRetryCallback when setPlayRange fails. When run, it calls showMessageOnUi with
 * false and no message, then shows the txt_msg_append_failed toast in the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowAppendFailedRunnable
  implements Runnable
{
  
  final QueueRetryCallback owner;
  
  ShowAppendFailedRunnable(final QueueRetryCallback bi)
  {
    owner = bi;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.owner.fragment.getActivity(), false, null);
    WAApplication.instance.showToast(owner.owner.fragment.getActivity(), owner.owner.fragment.getString(R.string.txt_msg_append_failed));
  }
}
