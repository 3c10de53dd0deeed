/*
 * Handles the skip-limit reply for a CUSTOM iHeart station. An IntPair result allows next only
 * when both height and width are above 0. Height at or below 0 shows the daily-limit message;
 * otherwise width at or below 0 shows the per-station message. A result that is not an IntPair
 * does nothing.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.IntPair;
import com.galsaza.action.iheart3.ObjectCallback;

final class PlaybackSkipLimitCallback
  implements ObjectCallback
{
  final PlaybackClickListener owner;
  
  @Override
  public final void onResult(Object result)
  {
    if (result instanceof IntPair)
    {
      IntPair skips = (IntPair) result;
      // height is checked first, so with both at 0 only the daily message shows. For example,
      // height 3 and width 0 gives the station message, and height 3 and width 2 sends next.
      if (skips.height <= 0)
      {
        String message = owner.owner.resources.getString(R.string.Sorry_you_have_reached_your_daily_skip_limit__Want_to_know_more);
        WAApplication.instance.showLongToast(owner.owner.getActivity(), message);
      }
      else if (skips.width <= 0)
      {
        String message = owner.owner.resources.getString(R.string.Sorry_you_have_reached_your_skip_limit_for_this_station__Want_to_know_more);
        WAApplication.instance.showLongToast(owner.owner.getActivity(), message);
      }
      else
      {
        WAApplication.instance.getDeviceListener().next();
      }
    }
  }
  
  PlaybackSkipLimitCallback(PlaybackClickListener listener) {
      this.owner = listener;
   }
   
}
