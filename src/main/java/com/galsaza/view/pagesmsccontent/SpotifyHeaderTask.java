/*
 * Runnable that PlayQueueFragment.setUserVisibleHint posts for any active device. For a Spotify
 * source it shows the list instead of the hint. It then rebuilds the list as a single header row,
 * with the current track title and the Spotify icon, above an empty PlayQueueAdapter. For other
 * sources it only marks the content visible.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PlayQueueAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class SpotifyHeaderTask implements Runnable {
	SpotifyHeaderTask(PlayQueueFragment owner) {
		this.owner = owner;
	}

	final PlayQueueFragment owner;

	@Override
	public final void run() {
		boolean isSpotify = false;
		// Content is marked visible before any checks, so this also happens for a null device or a
		// non-Spotify source.
		owner.setContentVisible(true);
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		if (deviceitem == null || deviceitem.playerStatus == null)
			return;
		String s = deviceitem.playerStatus.getTrackSource().toUpperCase();

		isSpotify = s.equals("SPOTIFY");
		if (!isSpotify)
			return;
		owner.hintView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		// Clears a header and adapter left from an earlier run, so a second header is not stacked
		// on the first.
		if (owner.listView.getChildCount() > 0) {
			owner.listView.removeHeaderView(owner.headerText);
			owner.listView.setAdapter(null);
		}
		if (owner.getActivity() != null) {
			owner.headerText = new TextView(owner.getActivity());
			owner.headerText
					.setText(deviceitem.playerStatus.currentTrack.title);
			// Padding is 15 px on every side, and the text size below is also given in px, taken
			// from R.dimen.ts_bigger.
			owner.headerText.setPadding(15, 15, 15, 15);
			owner.headerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			owner.headerText.setTextColor(WAApplication.instance
					.getResources().getColor(R.color.song_title_fg));
			owner.headerText.setBackgroundResource(R.drawable.select_libg);
			owner.headerText.setSingleLine();
			owner.headerText
					.setTextSize(
							android.util.TypedValue.COMPLEX_UNIT_PX,
							WAApplication.instance.getResources()
									.getDimensionPixelSize(R.dimen.ts_bigger));
			Drawable drawable = WAApplication.instance.getResources()
					.getDrawable(R.drawable.icon_current_playqueue_spotify);
			// setCompoundDrawables draws only with explicit bounds, here set to the drawable's
			// minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			owner.headerText.setCompoundDrawables(drawable, null, null, null);
			owner.adapter = null;
			// On older Android versions ListView accepts header views only before setAdapter, so
			// the header is added first.
			owner.listView.addHeaderView(owner.headerText);
			// No songs are set on this adapter; only QueueLoadedTask fills one.
			owner.adapter = new PlayQueueAdapter(owner.getActivity());
			
			owner.adapter.setListener(new QueueItemClickListener(
					owner));
			owner.listView.setAdapter(owner.adapter);
		}
	}

}
