/*
 * Starts playback when a mix row is selected. It builds a Deezer source named after the mix, with
 * the mix's subtitle as its search URL. It then queues a one-element list starting at index 0
 * through QueueUtils.playQueueFrom and shows the fragment's loading indicator.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;

final class MixItemClickListener implements
		ItemSelectListener<DeezerItem> {
	final DeezerMyMixesFragment fragment;
	
	MixItemClickListener(DeezerMyMixesFragment fragment) {
		super();
		
		this.fragment = fragment;
	}

	@Override
	public void onSelect(int position, List<DeezerItem> items) {
		DeezerItem entry = items.get(position);
		// A null row is ignored, and no loading indicator is shown for it.
		if (entry != null) {
			SourceItemBase source = new SourceItemBase();
			source.name = entry.title;
			source.source = "Deezer";
			source.searchUrl = entry.subtitle;
			List<AlbumInfo> betes = Arrays.asList(new AlbumInfo());
			QueueUtils.playQueueFrom(source, betes, 0);
			fragment.showLoading();
		}
	}
}
