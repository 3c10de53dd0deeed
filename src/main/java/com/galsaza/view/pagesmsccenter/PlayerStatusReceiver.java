/*
 * Routes player broadcasts to the fragment by action string while the bottom panel is expanded.
 * The hide action hides the volume bar, and the "volume button open and update infos" action is
 * ignored. Every other action needs the active player status and then updates the seek time, the
 * volume progress or the whole UI.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

final class PlayerStatusReceiver extends android.content.BroadcastReceiver {
	final PlayControlFragment fragment;

	PlayerStatusReceiver(PlayControlFragment playControlFragment) {
		super();
		fragment = playControlFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// While the panel is collapsed every broadcast is ignored, including the volume bar hide.
		if (BottomPlayFragment.isPanelCollapsed) {
			return;
		}
		if (action.equals("play controller volume bar hide")) {
			fragment.hideVolumeBar();
		} else if (!action.equals("volume button open and update infos")) {
			PlayerStatus status = PlayControlFragment.getActivePlayerStatus();
			if (status == null) {
				Log.e("vfrag", "deviceInfoExt==>null ");
				return;
			}

			// The tick and volume action strings end with a space, so senders must match them
			// exactly. Any unmatched action falls back to a full refreshUI.
			if (action.equals("tick time update ")) {
				fragment.updateSeekTime(status);
			} else if (action.equals("volume update ")) {
				PlayControlFragment.updateVolumeProgress(fragment, status);
			} else {
				Log.i("IHeartRadioPlayView", "BroadcastReceiver updateUIAll");
				fragment.refreshUI();
			}
		}
	}
}
