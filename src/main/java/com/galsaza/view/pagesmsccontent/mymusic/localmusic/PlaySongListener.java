/*
 * Plays the tapped list as a phone-music queue from the tapped position, then expands the bottom
 * player panel of the host activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.List;

final class PlaySongListener implements OnFolderMoreButtonClickListener {
	final LocalPhoneMusicFragment fragment;

	@Override
    public void onMoreClick(int position, List<AlbumInfo> items) {
		SourceItemBase siBase = new SourceItemBase();
		// Both name and source carry the phone-music tag, and searchUrl is left empty.
		siBase.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
		siBase.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
		siBase.searchUrl = "";
		siBase.radio = false;
		QueueUtils.playQueueFrom(siBase, items, position);
		// The host activity must be a MusicContentPagersActivity; any other host throws
		// ClassCastException at this cast.
		MusicContentPagersActivity parent = (MusicContentPagersActivity) fragment
				.getActivity();
		BottomPlayFragment.setPanelExpanded(parent, true);
	}

	PlaySongListener(LocalPhoneMusicFragment localmusicfragmnet) {
		this.fragment = localmusicfragmnet;
	}
}
