/*
 * Decides whether a skip on a custom iHeartRadio station may go ahead, based on the IntPair
 * returned through IHeartClient.getStreamUrl. Any other result type, including null, does nothing.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ObjectCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.IntPair;

final class PlayerSkipLimitCallback implements ObjectCallback {
    final PlayerClickListener owner;
    
    PlayerSkipLimitCallback(PlayerClickListener owner) {
        super();
    	this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
    	if((result instanceof IntPair)) {
            // height is checked first, so height 0 shows the daily-limit toast even when width is
            // also 0. Height 3 with width 0 shows the station-limit toast. Only when both are
            // positive is next() sent.
            if((((IntPair)result).height <= 0)) {
                String message = this.owner.owner.resources.getString(R.string.Sorry_you_have_reached_your_daily_skip_limit__Want_to_know_more);
                WAApplication.instance.showLongToast(this.owner.owner.getActivity(), message);
            } else if((((IntPair)result).width <= 0)) {
                String stationMessage = this.owner.owner.resources.getString(R.string.Sorry_you_have_reached_your_skip_limit_for_this_station__Want_to_know_more);
                WAApplication.instance.showLongToast(this.owner.owner.getActivity(), stationMessage);
            } else {
                WAApplication.instance.getDeviceListener().next();
            }
        }
    }
}
