/*
 * Handles taps on vTuner rows for a VtunerFragment. A row titled Dir opens a child VtunerFragment
 * in R.id.vfrag, configured according to the type of the current fragment's item. A row titled
 * Station is turned into a one-entry queue and played. Rows with any other title are ignored.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.vtuner.OnVtunerRowListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.vtuner.VTunerCategory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener
	implements OnVtunerRowListener
{

	public final void onRowClick(VTunerItem tunerItem)
	{
		if(tunerItem.title.equals("Dir"))
		{
			VtunerFragment directoryFragment = new VtunerFragment();
			
			// Under a category, the child gets stationsOnly set, so it loads its own list. Under a
			// directory named Genre, the clicked row must be a VTunerCategory, and the child shows
			// that category's items without a request. Under any other directory, the child also
			// gets stationsOnly.
			if(!(fragment.currentItem instanceof VTunerCategory))
			{   if((fragment.currentItem instanceof VtunerDir))
			    {
	                if(((VtunerDir)fragment.currentItem).name.equals("Genre"))
	                {
	                    directoryFragment.setCurrentItem(tunerItem);
	                    directoryFragment.setGenreState(true, false, ((VTunerCategory)tunerItem).link, (VTunerCategory)tunerItem);
	                } else
	                {
	                    directoryFragment.setCurrentItem(tunerItem);
	                    directoryFragment.setGenreState(false, true, "", null);
	                }
			    }
			} else
			{
				directoryFragment.setCurrentItem(tunerItem);
				directoryFragment.setGenreState(false, true, "", null);
			}
			
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, directoryFragment, true);
		} else
		if(tunerItem.title.equals("Station"))
		{
			
			FragmentActivity activity = fragment.getActivity();
			if(activity != null)
			{
				// The bottom player panel is expanded only when the host is a
				// MusicContentPagersActivity.
				if(activity instanceof MusicContentPagersActivity)
					BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
			}
			List<AlbumInfo> albums = new ArrayList<>();
			albums.add(VtunerStation.toAlbumInfo((VtunerStation)tunerItem));
			org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
			// The source item takes the station title, is labelled vTuner and marked as radio;
			// start index 0 points at the single station in the list.
			sourceItem.name = albums.get(0).title;
			sourceItem.source = "vTuner";
			sourceItem.searchUrl = "";
			sourceItem.radio = true;
			QueueUtils.playQueueFrom(sourceItem, albums, 0, new Object[0]);
		}
	}

	final VtunerFragment fragment;

	ItemClickListener(VtunerFragment directoryFragment)
	{
		this.fragment = directoryFragment;
	}
}
