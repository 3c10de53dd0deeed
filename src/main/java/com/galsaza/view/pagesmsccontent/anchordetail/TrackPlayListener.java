/*
 * Forwards a row tap's track index to AlbumTrackFragment.playTrack, which plays the track or, in
 * alarm mode, selects it.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.adapter4.OnXmlyProgramRowListener;

final class TrackPlayListener implements OnXmlyProgramRowListener {

	private final AlbumTrackFragment outer;

	TrackPlayListener(AlbumTrackFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onRowClick(int index) {
		outer.playTrack(index);
	}
}
