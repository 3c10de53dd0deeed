/*
 * Runs when AlbumTrackFragment sees its hide event. It refreshes the track rows if an adapter
 * exists, then posts a PlayStatusRunnable for the same fragment on its handler.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.adapter4.XmlyProgramAdapter;

final class HideTask implements Runnable {

	private final AlbumTrackFragment outer;

	HideTask(AlbumTrackFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		XmlyProgramAdapter adapter = outer.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		if (outer.handler != null) {
			outer.handler.post(new PlayStatusRunnable(outer));
		}

	}

}
