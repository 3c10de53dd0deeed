package org.teleal.cling.support.tracksort;

import com.galsaza.model.BrowseItem;

import java.util.Collections;
import java.util.List;

/**
 * Puts the items of a browsed container in album order: by original track number where both
 * have one, otherwise by (pinyin) title.
 */
final class PlaylistSorter {

	@SuppressWarnings("unchecked")
	final void sort(List<BrowseItem> items) {
		Collections.sort(items, new TrackNumberComparator(this));
	}
}
