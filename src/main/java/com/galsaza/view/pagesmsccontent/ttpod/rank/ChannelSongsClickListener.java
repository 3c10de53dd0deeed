/*
 * Click handler for the preset button. When the fragment's adapter holds at least one song, it
 * packs the rank's channel URL, title, paging numbers, cover URL and song list into an
 * ActivityContext and hands that to the fragment's showItemsDialog.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * On click listener for preset button
 */
final class ChannelSongsClickListener implements View.OnClickListener {

	final RankFragment owner;

	ChannelSongsClickListener(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.adapter != null) {
			List<AlbumInfo> infoList = owner.adapter.getResults();
			// A null or empty list does nothing, so no dialog opens before songs have loaded.
			if (infoList != null && infoList.size() > 0) {
				ActivityContext context = new ActivityContext();
				// The channel id is concatenated into a string before formatting, so channel 12
				// fills the path segment with "12".
				String description = String.format(
					"http://api.dongting.com/channel/ranklist/%s/songs?page=1", "" + owner.channelId);
				context.activity = owner.getActivity();
				context.view = owner.rootView;
				context.lastTime = 0L;
				context.description = description;
				context.name = owner.title;
				context.state = owner.searchPage;
				context.flags = owner.totalCount;
				context.tag = owner.imageUrl;
				context.songs = infoList;
				context.extraA = owner.title + ActivityContext.buildTimestampTag();
				context.extraB = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
				context.selected = false;
				owner.showItemsDialog(context);
			}
		}
	}

}
