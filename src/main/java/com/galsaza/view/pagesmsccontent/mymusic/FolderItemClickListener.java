package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.BrowseItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
* Plays the selected item.
*
* This is a list item click listener. Once an item
* is clicked, this listener:
*   - If it's a track, it would create a queue, based on the current adapter
*   content and play it (from the track selected).
*   - If it's a container (folder), it would launch a sub-fragment
*   to show its content.
*/
final class FolderItemClickListener implements AdapterView.OnItemClickListener
{
	final FolderDetailFragment fragment;

	FolderItemClickListener(FolderDetailFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		BrowseItem browseitem = fragment.adapter.getItem(i);
		// A container opens a new FolderDetailFragment for it, on the same device; nothing is
		// played.
		if(browseitem.isContainer())
		{
			FolderDetailFragment folderdetailfragment = new FolderDetailFragment();
			folderdetailfragment.setContainerItem(browseitem);
			folderdetailfragment.device = fragment.device;
			folderdetailfragment.detailTitle = browseitem.getContainer().getTitle();
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, folderdetailfragment, true);
			fragment.getActivity();
			return;
		}
		browseitem.getItem();

		// The whole adapter content becomes the queue and i is the start position. A click on the
		// fifth of ten rows queues all ten and starts at index 4.
		List<BrowseItem> srcItems = new ArrayList<BrowseItem>();
		int count = fragment.adapter.getCount();
		for (int j = 0; j < count; j++) {
			srcItems.add(fragment.adapter.getItem(j));
		}
        
		// Without a device, nothing is played and the list is not refreshed.
		if (fragment.device != null) {
			String uuid = fragment.device.getFriendlyName();
			org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			source.name = uuid;
			source.source = "UPnPServer";
			source.searchUrl = "";
			source.radio = false;
			QueueUtils.playQueueSlice(source, srcItems, i);
			
			fragment.showPlayView();
		}
		
	}
}
