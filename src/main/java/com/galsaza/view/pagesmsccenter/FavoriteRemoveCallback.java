/*
 * First stage of a two-stage vTuner favorite removal. On success it sends
 * VtunerRequests.removeFavorite for the stored song id, and a FavoriteRemoveResultCallback
 * finishes the job. On failure it clears the wait message, posts favorite state false and toasts
 * collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class FavoriteRemoveCallback
  implements VtunerResultCallback
{
    final DefaultPlayControlFragment owner;
  final long songId;
  
  @Override
  public final void onFailure()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    DefaultPlayControlFragment.postFavoriteState(owner, false);
    WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.collect_msc_disable));
  }
  
  @Override
  public final void onSuccess()
  {
    // The wait message is not cleared here; the second-stage callback clears it on either outcome.
    VtunerRequests.removeFavorite(songId, new FavoriteRemoveResultCallback(this));
  }
  
  FavoriteRemoveCallback(DefaultPlayControlFragment fragment, long id) {
      this.owner = fragment;
      this.songId = id;
   }
   
}
