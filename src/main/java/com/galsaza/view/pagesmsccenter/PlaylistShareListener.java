/*
 * On tap, builds an ActivityContext describing the current Spotify queue and passes it to
 * onEditPreset of a new PresetEditFragment. Nothing happens while the activity has no adapter.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.ActivityContext;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

final class PlaylistShareListener implements View.OnClickListener {
	final CurrPlayListDragActivity activity;

	PlaylistShareListener(CurrPlayListDragActivity currPlayListDragActivity) {
		this.activity = currPlayListDragActivity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.adapter != null) {
			DeviceItem item = WAApplication.instance.activeDevice;
			ActivityContext context = new ActivityContext();
			context.activity = this.activity;
			context.view = this.activity.listView;
			context.lastTime = 0L;
			context.description = "";
			// The preset name is headerTitle. extraA appends a timestamp tag to that title, and
			// extraB marks the source as Spotify.
			context.name = this.activity.headerTitle;
			context.state = 0;
			context.flags = 0;
			// Needs an active device with a current track.
			context.tag = item.playerStatus.currentTrack.albumArtUri;
			// The activity's songs list is passed by reference, not copied here.
			context.songs = this.activity.songs;
			context.extraA = this.activity.headerTitle + ActivityContext.buildTimestampTag();
			context.extraB = "SPOTIFY";
			context.selected = false;
			new PresetEditFragment().onEditPreset(context);
			return;
		}
	}
}
