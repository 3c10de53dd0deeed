/*
 * RemoveCallback posts this on failure. It hides the progress message, then toasts an error
 * string, leaving the track adapter's items untouched.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class RemoveFailedTask implements Runnable {

  final RemoveCallback owner;

  RemoveFailedTask(RemoveCallback removecallback) {
    owner = removecallback;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    WAApplication.instance.showToast(owner.owner.getActivity(),
        owner.owner.resources.getString(R.string.sourcemanage_tidal_018));
  }
}
