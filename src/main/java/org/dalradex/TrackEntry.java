package org.dalradex;

import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * A phone track the media server can hand out: its id, DIDL item and file path. The root entry
 * carries the container all tracks are listed in.
 */
public final class TrackEntry {
	final String id;
	final MusicTrack item;
	final String path;
	private final Container container;

	public TrackEntry(String id, MusicTrack item, String path) {
		this.id = id;
		this.item = item;
		this.path = path;
		this.container = null;
	}

	TrackEntry(Container container) {
		this.id = container.getId();
		this.item = null;
		this.path = null;
		this.container = container;
	}

	public Container getContainer() {
		return container;
	}
}
