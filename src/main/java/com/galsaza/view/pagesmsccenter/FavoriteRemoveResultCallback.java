/*
 * Second stage of the vTuner favorite removal. It reaches the fragment through the first-stage
 * callback as owner.owner. Both outcomes clear the wait message and post favorite state false.
 * They differ only in the toast: collect_msc_none on success, collect_msc_disable on failure.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class FavoriteRemoveResultCallback
  implements VtunerResultCallback
{
  final FavoriteRemoveCallback owner;
  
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
    WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.getString(R.string.collect_msc_none));
    // Success also posts false, so after a removal the button shows the not-favorite state, the
    // same as after a failure.
    DefaultPlayControlFragment.postFavoriteState(owner.owner, false);
  }
  
  FavoriteRemoveResultCallback(FavoriteRemoveCallback callback)  {
      this.owner = callback;
   }
   
}
