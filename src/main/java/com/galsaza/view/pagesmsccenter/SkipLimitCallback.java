/*
 * Decides from the IntPair returned by the stream URL request whether a custom-station skip may go
 * ahead. Any result that is not an IntPair is ignored.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.ObjectCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.IntPair;

final class SkipLimitCallback implements ObjectCallback {
	final PlayControlClickListener owner;

	SkipLimitCallback(PlayControlClickListener parent) {
		owner = parent;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof IntPair) {
			IntPair intPair = (IntPair) result;
			// height is checked before width. Height 0 shows the daily limit toast even if width
			// is 5, and height 2 with width 0 shows the station limit toast. When both are
			// positive, next is sent.
			if (intPair.height <= 0) {
				String s = owner.fragment.resources
						.getString(R.string.Sorry_you_have_reached_your_daily_skip_limit__Want_to_know_more);
				WAApplication.instance.showToast(owner.fragment.getActivity(), s);
			} else if (intPair.width <= 0) {
				String s = owner.fragment.resources.getString(R.string.Sorry_you_have_reached_your_skip_limit_for_this_station__Want_to_know_more);
				WAApplication.instance.showToast(owner.fragment.getActivity(), s);
			} else {
				WAApplication.instance.getDeviceListener().next();
			}
		}
	}

}
