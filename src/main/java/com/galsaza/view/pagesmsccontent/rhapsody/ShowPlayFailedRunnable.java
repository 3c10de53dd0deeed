/*
 * Posted by PlayQueueCallback when the queue request fails. When run, it calls showMessageOnUi
 * with false and no message, then shows the txt_msg_append_failed toast in the fragment's
 * activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowPlayFailedRunnable
  implements Runnable
{
  
  final PlayQueueCallback owner;
  
  ShowPlayFailedRunnable(final PlayQueueCallback bg)
  {
    owner = bg;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    WAApplication.instance.showToast(owner.fragment.getActivity(), owner.fragment.getString(R.string.txt_msg_append_failed));
  }
}
