/*
 * Orders playlists by their description, used as a section label, when PlaylistsFragment sorts its
 * list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.model.rhapsody.Playlist;

import java.util.Comparator;

final class PlaylistComparator implements Comparator<Object> {
	final PlaylistsFragment owner;

	PlaylistComparator(PlaylistsFragment owner) {
		this.owner = owner;
	}

	// The "@" section sorts first and the "#" section last; the rest alphabetically
	@Override
	public final int compare(Object o1, Object o2) {
		// Any element that is not a Playlist throws ClassCastException, and a null description on
		// the first one throws NullPointerException.
		Playlist first = (Playlist)o1;
		Playlist second = (Playlist)o2;
		if (first.getDescription().equals(second.getDescription())) {
			return 0;
		}
		// Example: "@" vs "B" gives -1, "B" vs "#" gives -1, "#" vs "A" gives 1, and "A" vs "C"
		// falls through to String.compareTo.
		if ((first.getDescription().equals("@")) || (second.getDescription().equals("#"))) {
			return -1;
		}
		if ((first.getDescription().equals("#")) || (second.getDescription().equals("@"))) {
			return 1;
		}
		return first.getDescription().compareTo(second.getDescription());
	}
}
