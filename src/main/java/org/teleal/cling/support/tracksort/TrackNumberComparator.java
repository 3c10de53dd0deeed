package org.teleal.cling.support.tracksort;

import com.galsaza.model.BrowseItem;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * Orders items by original track number, then by title.
 */
final class TrackNumberComparator implements Comparator {
	/**
	 * Held but never read by compare.
	 */
	final PlaylistSorter owner;

	TrackNumberComparator(PlaylistSorter owner) {
		this.owner = owner;

	}

	@Override
	public final int compare(Object p0, Object p1) {
		BrowseItem n = (BrowseItem) p0;
		BrowseItem j = (BrowseItem) p1;

		// Both items must wrap a MusicTrack; any other item type throws ClassCastException on
		// these casts.
		Integer i = ((MusicTrack) n.getItem())
				.getFirstPropertyValue(DIDLObject.Property.UPNP.ORIGINAL_TRACK_NUMBER.class);
		Integer k = ((MusicTrack) j.getItem())
				.getFirstPropertyValue(DIDLObject.Property.UPNP.ORIGINAL_TRACK_NUMBER.class);
		String fn = PinyinUtils.toPinyin(n.getItem().getTitle(), "");
		String fj = PinyinUtils.toPinyin(j.getItem().getTitle(), "");

		// Track number decides order when both items have one; an item with a track number comes
		// before one without, and two items without one are ordered by title alone.
		if ((i != null) && (k != null)) {
			// Ascending by track number, e.g. track 3 against track 5 gives -2, so 3 comes first.
			int l = i - k;
			if (l == 0) {
				// Equal numbers fall back to a case-insensitive comparison of the pinyin titles,
				// or of the raw titles if a conversion returned null.
				if (fn != null & fj != null) {
					return PinyinUtils.toPinyin(fn, "").compareToIgnoreCase(
							PinyinUtils.toPinyin(fj, ""));
				} else
					return n.getItem().getTitle()
							.compareToIgnoreCase(j.getItem().getTitle());
			}

			return l;

		} else {
			if (i != null || k != null) {
				return i != null ? -1 : 1;
			}
			if (fn != null & fj != null) {
				return PinyinUtils.toPinyin(fn, "").compareToIgnoreCase(
						PinyinUtils.toPinyin(fj, ""));
			} else
				return n.getItem().getTitle().compareToIgnoreCase(j.getItem().getTitle());
		}

	}
}
