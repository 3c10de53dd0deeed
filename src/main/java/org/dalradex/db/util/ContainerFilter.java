package org.dalradex.db.util;

import org.teleal.cling.support.model.container.Container;

/**
 * Decides which containers of a media server's browse result the music folder list shows.
 */
public final class ContainerFilter {

	private ContainerFilter() {
	}

	public static boolean isSearchable(Container container) {
		return container.isSearchable();
	}

	/** A container without a title, or one whose title starts with a dot, is hidden. */
	public static boolean isHidden(Container container) {
		String title = container.getTitle();
		return title == null || title.trim().length() == 0 || title.startsWith(".");
	}

	/** Picture and video containers (UPnP classes photoAlbum and movieGenre) hold no music. */
	public static boolean isExcluded(Container container) {
		if (container.getClazz() == null || container.getClazz().getValue() == null) {
			return false;
		}
		String value = container.getClazz().getValue();
		return value.startsWith("object.container.album.photoAlbum") || value.startsWith("object.container.genre.movieGenre");
	}
}
