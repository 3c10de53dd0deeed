/*
 * Receives the outcome of an exit request started from the music list page, and both outcomes
 * first clear the on-screen progress message. Failure shows an exit-failed toast, while success
 * posts a NavigateRunnable to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginListener;
import com.galsaza.action.rhapsody.RequestFlags;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyBaseItem;

final class ExitActionListener
  implements LoginListener {

  ExitActionListener(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onFailure() {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getString(R.string.iheart_radio_exitfailed));
    // Only the failure path resets the shared in-progress flag; success leaves it unchanged.
    RequestFlags.inProgress = false;
  }

  @Override
  public final void onSuccess(RhapsodyBaseItem rhapsodybaseitem) {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    fragment.handler.post(new NavigateRunnable(this));
  }
  
  final MusicListFragment fragment;
}
