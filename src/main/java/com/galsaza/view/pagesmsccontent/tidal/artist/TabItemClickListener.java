/*
 * Item click listener whose action depends on the host's tabIndex: 0 opens a TidalTracksFragment
 * for the clicked playlist, 3 plays a track, and other values ignore the click.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;

final class TabItemClickListener
	implements AdapterView.OnItemClickListener
{

	TabItemClickListener(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		if (host.tabIndex == 0)
		{
			TidalTracksFragment tidaltracksfragment = new TidalTracksFragment();
			// Position i indexes userPlaylistItems followed by playlistItems; with 2 user
			// playlists, position 2 picks the first entry of playlistItems.
			ArrayList arraylist = new ArrayList();
			if (host.userPlaylistItems != null)
				arraylist.addAll(host.userPlaylistItems);
			if (host.playlistItems != null)
				arraylist.addAll(host.playlistItems);
			TidalMediaItem tidalmediaitem = (TidalMediaItem)arraylist.get(i);
			// Every entry must be a TidalTrackItem for this cast; the flag is true when albumName
			// equals USER in any letter case.
			tidaltracksfragment.setTrackSource(tidalmediaitem, "playlists", ((TidalTrackItem)tidalmediaitem).albumName.toUpperCase().equals("USER".toUpperCase()), false);
			FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, tidaltracksfragment, true);
			host.getActivity();
		} else
		if (host.tabIndex == 3)
		{
			// Positions are shifted down one, so list position 1 plays track 0.
			host.playTrackAt(i - 1);
			return;
		}
	}

	final TidalMyMusicFragment host;
}
