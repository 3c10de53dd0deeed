/*
 * Second stage of the vTuner favorite add. It reaches the fragment through the first-stage
 * callback as owner.owner. Both outcomes clear the wait message. Success toasts collect_msc_ok and
 * posts favorite state true. Failure posts false and toasts collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class FavoriteAddResultCallback
  implements VtunerResultCallback
{
  final FavoriteAddCallback owner;
  
  @Override
  public final void onFailure()
  {
    WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    DefaultPlayControlFragment.postFavoriteState(owner.owner, false);
    WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.getString(R.string.collect_msc_disable));
  }
  
  @Override
  public final void onSuccess()
  {
    WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.getString(R.string.collect_msc_ok));
    // In the add flow this is the only call that posts true; every failure path posts false.
    DefaultPlayControlFragment.postFavoriteState(owner.owner, true);
  }
  
  FavoriteAddResultCallback(FavoriteAddCallback callback)  {
      this.owner = callback;
   }
   
}
