/*
 * Handles a row tap in PhoneMusicFragment according to its tabType. Tab 0 plays the tapped list
 * from that row as a phone-music queue and expands the bottom panel. Tab 1 opens
 * ArtistDetailsFragment for the row's artist, tab 2 opens ArtistDetailFragment for the row's
 * album, and tab 3 opens LocalPhoneMusicFragment with the folder's song ids. Each handled tab also
 * stores its number in the static PhoneMusicFragment.currentTab, and any other tabType does
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.OnRowClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.device.DeviceStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.mymusic.localmusic.LocalPhoneMusicFragment;

import java.util.List;

final class ItemClickHandler implements OnRowClickListener
{
	final PhoneMusicFragment fragment;
	
	ItemClickHandler(PhoneMusicFragment owner)
	{
		this.fragment = owner;
	}

	@Override
	public final void onRowClick(int itemIndex, List<AlbumInfo> midList)
	{
		if (fragment.tabType == 0)
		{
			PhoneMusicFragment.currentTab = 0;
			PhoneMusicFragment owner = fragment;
			// The queue source is tagged as phone music by name and source, with an empty search
			// URL and radio set to false.
			org.teleal.cling.support.c.a.b.d.SourceItemBase sourceInfo = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			sourceInfo.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
			sourceInfo.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
			sourceInfo.searchUrl = "";
			sourceInfo.radio = false;
			// The whole list is queued, and itemIndex is passed through as the starting row.
			QueueUtils.playQueueFrom(sourceInfo, midList, itemIndex, new Object[0]);
			// The cast assumes the host is a MusicContentPagersActivity. Any other host fails with
			// ClassCastException.
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) owner.getActivity(), true);
		}
		else if (fragment.tabType == 1)
		{
			PhoneMusicFragment.currentTab = 1;
			ArtistDetailsFragment detailFragment = new ArtistDetailsFragment();
			// itemIndex must be valid for midList, or get throws.
			AlbumInfo subListSelection = midList.get(itemIndex);
			detailFragment.setTitle(subListSelection.artist);
			FragmentNavigator.addFragment(
				fragment.getActivity(),
				R.id.vfrag,
				detailFragment,
				true);
			fragment.getActivity();
		}		
		else if (fragment.tabType == 2)
		{
			PhoneMusicFragment.currentTab = 2;
			ArtistDetailFragment detailFragment = new ArtistDetailFragment();
			AlbumInfo subListSelection = midList.get(itemIndex);
			// The row's album field, not its artist, becomes the name that ArtistDetailFragment
			// queries and shows.
			detailFragment.setArtistName(subListSelection.album);
			FragmentNavigator.addFragment(
				fragment.getActivity(),
				R.id.vfrag,
				detailFragment,
				true);
			fragment.getActivity();
		}		
		else if (fragment.tabType == 3)
		{
			PhoneMusicFragment.currentTab = 3;
			AlbumInfo subListSelection = midList.get(itemIndex);
			LocalPhoneMusicFragment detailFragment = new LocalPhoneMusicFragment();
			// The row is cast to DeviceStatus, so tab-3 rows must be DeviceStatus instances. Its
			// uuid selects the folder's song ids.
			detailFragment.setSelection(
				subListSelection,
				PhoneMusicFragment.getFolderSongIds(
					fragment,
					((DeviceStatus)subListSelection).uuid));
			// Only this branch checks for a null activity before adding the fragment.
			if (fragment.getActivity() != null)
			{
				FragmentNavigator.addFragment(
					fragment.getActivity(),
					R.id.vfrag,
					detailFragment,
					true);
				fragment.getActivity();
			}
		}
	}
}
