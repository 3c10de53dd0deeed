/*
 * Plays the current playlist from the tapped track. A row whose tracks field is null shows a
 * not-available toast instead. Otherwise the source is named after the fragment's current
 * playlist, with its subtitle as the search URL. QueueUtils.playQueueFrom then receives one
 * AlbumInfo per row with the tapped position as the start index, and the loading indicator is
 * shown.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class PlaylistTrackPlayListener implements
		ItemSelectListener<DeezerItem> {
	final DeezerPlaylistFragment fragment;
	
	PlaylistTrackPlayListener(DeezerPlaylistFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onSelect(int position, List<DeezerItem> items) {
		DeezerItem track = items.get(position);
		if (track == null) {
			return;
		}
		
		if (track.tracks == null) {
			WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.this_track_is_not_available));
			return;
		}
		
		if (position < 0 || position >= items.size()) {
			return;
		}
		
		SourceItemBase source = new SourceItemBase();
		// The fragment's currentEntry must be set before a track can be played.
		source.name = fragment.currentEntry.title;
		source.source = "Deezer";
		source.searchUrl = fragment.currentEntry.subtitle;
		// One entry per row keeps queue indices aligned with list positions; with 12 rows and a
		// tap on row 4, the queue has 12 entries and starts at index 4.
		List<AlbumInfo> betes = new ArrayList<AlbumInfo>();
		for (int i = 0; i < items.size(); i++) {
			betes.add(new AlbumInfo());
		}
		QueueUtils.playQueueFrom(source, betes, position);
		fragment.showLoading();
	}
}
