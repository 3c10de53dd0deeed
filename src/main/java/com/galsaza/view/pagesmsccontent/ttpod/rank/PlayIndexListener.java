package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.ResultClickListenerCallback;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Listener for when a song is to be played
 */
final class PlayIndexListener implements ResultClickListenerCallback {

	final RankFragment owner;

	PlayIndexListener(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onResultClick(int playIndex) {
		// The queue is named after the rank title, with the same values in name, source, searchUrl
		// and radio as the play button uses.
		org.teleal.cling.support.c.a.b.d.SourceItemBase info = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
		info.name = owner.title;
		info.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
		info.searchUrl = "";
		info.radio = false;

		// Plays the whole result list, starting at the tapped position.
		QueueUtils.playQueueFrom(
				info, 
				owner.adapter.getResults(), 
				playIndex);

		FragmentActivity activity = owner.getActivity();
		// This step is taken only when the host is a MusicContentPagersActivity.
		if (activity != null)
			if (activity instanceof MusicContentPagersActivity) {
				BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
			}
	}

}
