/*
 * First stage of a two-stage vTuner favorite add. On success it sends VtunerRequests.addFavorite
 * for the stored song id, and a FavoriteAddResultCallback finishes the job. On failure it clears
 * the wait message, toasts collect_msc_disable and posts favorite state false.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class FavoriteAddCallback
  implements VtunerResultCallback
{
  final DefaultPlayControlFragment owner;
  final long songId;
  
  @Override
  public final void onFailure()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.collect_msc_disable));
    DefaultPlayControlFragment.postFavoriteState(owner, false);
  }
  
  @Override
  public final void onSuccess()
  {
    // The wait message stays up at this point; only the second-stage callback clears it.
    VtunerRequests.addFavorite(songId, new FavoriteAddResultCallback(this));
  }
  
  FavoriteAddCallback(DefaultPlayControlFragment fragment, long id) {
      this.owner = fragment;
      this.songId = id;
   }
   
}
