/*
 * Handles a per-item callback for the local music list by branching on the owning fragment's
 * current tab. Tab 0 plays the tapped track from a queue of the whole list. Tabs 1 and 2 open a
 * detail fragment named by one field of the item. Tab 3 opens a folder view. Only a reference to
 * LocalMusicFragment is held, which supplies the tab index, the activity and the folder id lookup.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.device.DeviceStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class ItemClickListener implements OnFolderMoreButtonClickListener {
	
	final LocalMusicFragment fragment;

	@Override
	public final void onMoreClick(int position, List<AlbumInfo> items) {
		if (fragment.currentTab == 0) {
			LocalMusicFragment musicFragment = fragment;
			// A source descriptor tagged as phone music, with an empty search URL and radio off.
			// playQueueFrom receives it together with the full item list and the tapped position.
			org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItemBase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			sourceItemBase.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
			sourceItemBase.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
			sourceItemBase.searchUrl = "";
			sourceItemBase.radio = false;
			QueueUtils.playQueueFrom(sourceItemBase, items, position, new Object[0]);
			// Expands the bottom player panel so the started playback is visible. The cast assumes
			// the hosting activity is a MusicContentPagersActivity.
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) musicFragment.getActivity(), true);
		} else if (fragment.currentTab == 1) {
			AlbumInfo ai = items.get(position);
			ArtistSongsFragment artistFragment = new ArtistSongsFragment();
			// Tab 1 opens the song list for the item's artist field.
			artistFragment.setArtistName(ai.artist);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					artistFragment, true);
		} else if (fragment.currentTab == 2) {
			AlbumInfo ai = items.get(position);
			ArtistDetailsFragment artistFragment = new ArtistDetailsFragment();
			// Tab 2 passes the item's album field to setArtistName of ArtistDetailsFragment.
			artistFragment.setArtistName(ai.album);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					artistFragment, true);
		} else if (fragment.currentTab == 3) {
			// Resets the shared static tab memory to 0 before the folder view is pushed.
			LocalMusicFragment.selectedTab = 0;
			AlbumInfo ai = items.get(position);
			LocalPhoneMusicFragment subFragment = new LocalPhoneMusicFragment();
			// Folder items are cast to DeviceStatus. Their uuid selects, through collectFolderIds,
			// the mainFlags of every matching entry in allItems.
			subFragment
					.setSelection(ai, fragment.collectFolderIds(((DeviceStatus) ai).uuid));
			// Navigation is skipped when the fragment is no longer attached to an activity.
			if (fragment.getActivity() != null)
				FragmentNavigator.addFragment(fragment.getActivity(),
						R.id.vfrag, subFragment, true);
		}

	}

	ItemClickListener(LocalMusicFragment fragment) {
		this.fragment = fragment;
	}
}
